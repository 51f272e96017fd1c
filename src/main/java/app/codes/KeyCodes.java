/*
 * Defines int constants, one per letter, in four consecutive groups: lowercase a to z, uppercase A
 * to Z, alternate lowercase a to z and alternate uppercase A to H. Values rise strictly from the
 * first constant to the last, so no two constants share a value.
 */
package app.codes;

public class KeyCodes {
    public static final int CODE_LOWER_A 			= 0x01;
    public static final int CODE_LOWER_B 			= 0x02;
    public static final int CODE_LOWER_C 			= 0x03;
    public static final int CODE_LOWER_D 			= 0x04;
    public static final int CODE_LOWER_E 			= 0x05;
    public static final int CODE_LOWER_F 			= 0x06;
    public static final int CODE_LOWER_G 			= 0x07;
    public static final int CODE_LOWER_H 			= 0x08;
    public static final int CODE_LOWER_I 			= 0x09;
    /**
     * 0x010 is hexadecimal 16, not 10, so after CODE_LOWER_I (9) the values 10 to 15 are skipped;
     * the same jump of six recurs at every such boundary, as from 0x019 (25) to 0x020 (32).
     */
    public static final int CODE_LOWER_J 			= 0x010;
    public static final int CODE_LOWER_K 			= 0x011;
    public static final int CODE_LOWER_L 			= 0x012;
    public static final int CODE_LOWER_M 			= 0x013;
    public static final int CODE_LOWER_N 			= 0x014;
    public static final int CODE_LOWER_O 			= 0x015;
    public static final int CODE_LOWER_P 			= 0x016;
    public static final int CODE_LOWER_Q 			= 0x017;
    public static final int CODE_LOWER_R 			= 0x018;
    public static final int CODE_LOWER_S 			= 0x019;
    public static final int CODE_LOWER_T 			= 0x020;
    public static final int CODE_LOWER_U 			= 0x021;
    public static final int CODE_LOWER_V 			= 0x022;
    public static final int CODE_LOWER_W 			= 0x023;
    public static final int CODE_LOWER_X 			= 0x024;
    public static final int CODE_LOWER_Y 			= 0x025;
    /**
     * The lowercase group ends at 0x026, which is 38, and the next group starts at 0x027 (39) with
     * no gap.
     */
    public static final int CODE_LOWER_Z 			= 0x026;

    public static final int CODE_A			        = 0x027;
    public static final int CODE_B 			        = 0x028;
    public static final int CODE_C 			        = 0x029;
    /**
     * Another skip: CODE_C is 0x029 (41) and CODE_D is 0x030 (48).
     */
    public static final int CODE_D 			        = 0x030;
    public static final int CODE_E 			        = 0x031;
    public static final int CODE_F 			        = 0x032;
    public static final int CODE_G 			        = 0x033;
    public static final int CODE_H 			        = 0x034;
    public static final int CODE_I 			        = 0x035;
    public static final int CODE_J 			        = 0x036;
    public static final int CODE_K 			        = 0x037;
    public static final int CODE_L 			        = 0x038;
    public static final int CODE_M 			        = 0x039;
    public static final int CODE_N 			        = 0x040;
    public static final int CODE_O 			        = 0x041;
    public static final int CODE_P 			        = 0x042;
    public static final int CODE_Q 			        = 0x043;
    public static final int CODE_R 			        = 0x044;
    public static final int CODE_S 			        = 0x045;
    public static final int CODE_T 			        = 0x046;
    public static final int CODE_U 			        = 0x047;
    public static final int CODE_V 			        = 0x048;
    public static final int CODE_W 			        = 0x049;
    public static final int CODE_X 			        = 0x050;
    public static final int CODE_Y 			        = 0x051;
    public static final int CODE_Z 			        = 0x052;

    /**
     * The alternate lowercase group follows on from CODE_Z at 0x052 (82) and runs to 0x078 (120).
     */
    public static final int CODE_LOWER_A_ALT 		= 0x053;
    public static final int CODE_LOWER_B_ALT 		= 0x054;
    public static final int CODE_LOWER_C_ALT 		= 0x055;
    public static final int CODE_LOWER_D_ALT 		= 0x056;
    public static final int CODE_LOWER_E_ALT 		= 0x057;
    public static final int CODE_LOWER_F_ALT 		= 0x058;
    public static final int CODE_LOWER_G_ALT 		= 0x059;
    public static final int CODE_LOWER_H_ALT 		= 0x060;
    public static final int CODE_LOWER_I_ALT 		= 0x061;
    public static final int CODE_LOWER_J_ALT 		= 0x062;
    public static final int CODE_LOWER_K_ALT 		= 0x063;
    public static final int CODE_LOWER_L_ALT 		= 0x064;
    public static final int CODE_LOWER_M_ALT 		= 0x065;
    public static final int CODE_LOWER_N_ALT 		= 0x066;
    public static final int CODE_LOWER_O_ALT 		= 0x067;
    public static final int CODE_LOWER_P_ALT 		= 0x068;
    public static final int CODE_LOWER_Q_ALT 		= 0x069;
    public static final int CODE_LOWER_R_ALT 		= 0x070;
    public static final int CODE_LOWER_S_ALT 		= 0x071;
    public static final int CODE_LOWER_T_ALT 		= 0x072;
    public static final int CODE_LOWER_U_ALT 		= 0x073;
    public static final int CODE_LOWER_V_ALT 		= 0x074;
    public static final int CODE_LOWER_W_ALT 		= 0x075;
    public static final int CODE_LOWER_X_ALT 		= 0x076;
    public static final int CODE_LOWER_Y_ALT 		= 0x077;
    public static final int CODE_LOWER_Z_ALT 		= 0x078;

    /**
     * Alternate uppercase covers A to H only, from 0x079 (121) to 0x086 (134), the largest value
     * here.
     */
    public static final int CODE_A_ALT 				= 0x079;
    /**
     * From 0x080 (128) onward the values exceed 127, so they turn negative if stored in a signed
     * Java byte; every value here still fits in an unsigned byte.
     */
    public static final int CODE_B_ALT 			    = 0x080;
    public static final int CODE_C_ALT 			    = 0x081;
    public static final int CODE_D_ALT 			    = 0x082;
    public static final int CODE_E_ALT 			    = 0x083;
    public static final int CODE_F_ALT 			    = 0x084;
    public static final int CODE_G_ALT 			    = 0x085;
    public static final int CODE_H_ALT 			    = 0x086;
}
