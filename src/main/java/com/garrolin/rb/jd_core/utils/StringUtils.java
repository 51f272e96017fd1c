package com.garrolin.rb.jd_core.utils;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.util.GregorianCalendar;
import java.util.regex.Pattern;

/**
 * String工具类
 */
public class StringUtils {

	/**
	 * 字节数组转换为小写16进制字符串 单个位数的在前面补0
	 * 
	 * @param b
	 * @return
	 */
	public static String byte2hex(byte[] b) {
		String hs = "";
		String stmp = "";
		// The loop joins strings repeatedly, so it costs quadratic time for long arrays.
		for (int N = 0; N < b.length; N++) {
			// Masking with 0xFF turns negative bytes into 0..255. For example, (byte)-1 gives
			// "ff".
			stmp = Integer.toHexString(b[N] & 0xFF);
			if (stmp.length() == 1)
				hs = hs + "0" + stmp;
			else
				hs = hs + stmp;
		}
		return hs.toLowerCase();
	}

    /**
     * null转为""并去前后空格
     *
     * @param str
     * @return
     */
    public static String nullToStrTrim(String str) {
        if (str == null) {
            str = "";
        }
        return str.trim();
    }
    /**
     *判断是否为空或者""或者null
     */
    public static boolean isNotEmpty(String str){
        // A string made only of whitespace counts as empty.
        if(str!=null&&str.trim().length()>0){
            return true;
        }else{
            return false;
        }
    }
	public static final boolean isBlank(String value) {
		return value == null || value.trim().equals("");
	}

    public static boolean isNotEmpty(Object obj){
	    return obj != null && obj.toString().trim().length() > 0;
    }
	/**
	 * 获取字符串去前后空格后按utf-8编码的字节长度
	 *
	 * @param s
	 * @return
	 */
	public static int getRealLength(String s) {
		return getRealLength(s, "utf-8");
	}

	/**
	 * 获取字符串去前后空格后按指定编码的字节长度
	 *
	 * @param s
	 * @param charsetName 编码区分
	 * @return
	 */
	public static int getRealLength(String s, String charsetName) {
		s = nullToStrTrim(s);
		try {
			// The byte length depends on the encoding. For example, one Chinese character is 3
			// bytes in UTF-8.
			return s.getBytes(charsetName).length;
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
			// An unknown charset name gives 0 rather than an exception.
			return 0;
		}
	}

	/**
	 * 字符串编码
	 *
	 * @param str
	 * @param charsetName
	 * @return
	 */
	public static String encode(String str, String charsetName) {
		String reStr = "";
		if (str != null) {
			try {
				reStr = URLEncoder.encode(str, charsetName);
			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
			}
		}
		// A null input or an unsupported charset returns "".
		return reStr;
	}

	/**
	 * 字符串编码
	 *
	 * @param str
	 * @return
	 */
	public static String encode(String str) {
		return encode(str, "utf-8");
	}

	/**
	 * 字符串解码
	 *
	 * @param str
	 * @param charsetName
	 * @return
	 */
	public static String decode(String str, String charsetName) {
		String reStr = "";
		if (str != null) {
			try {
				reStr = URLDecoder.decode(str, charsetName);
			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
			}
		}
		return reStr;
	}

	/**
	 * 字符串解码
	 *
	 * @param str
	 * @return
	 */
	public static String decode(String str) {
		return decode(str, "utf-8");
	}

	/**
	 * 身份证验证  是否为空才去进行判断
	 * @param IDNum
	 * @return boolean type
	 */
	public static boolean isID(String IDNum) {
		// Only the trimmed length of 18 is checked. The characters themselves are not validated.
		return ((IDNum != null && !"".equals(IDNum.trim())) && ((IDNum.trim().length() == 18) ? true : false));
	}

	/**
	 *  手机号验证  去空在进行判断
	 * @param mobileNO
	 * @return boolean type
	 */
	public static boolean isMobileNO(String mobileNO){
		if (!isNotEmpty(mobileNO)) {
			return false;
		}
		// Requires exactly 11 digits, with 1 then 3 to 9. matches() uses the untrimmed string,
		// so surrounding spaces make it fail.
		String rex = "[1][3-9]\\d{9}";
		return mobileNO.matches(rex);
	}

	/**
	 * 验证码验证  去空在进行判断
	 * @param authCode
	 * @return boolean type
	 */
	public static boolean isAuthCode(String authCode){
		if (!isNotEmpty(authCode)) {
			return false;
		}
		String rex = "\\d{6}";//6位数字
		return authCode.matches(rex);
	}


	/**
	 * 新密码长度需在6-16位之间
	 * @param passwdNew
	 * @return
	 */
	public static boolean isPasswordLength(String passwdNew){
		return ((passwdNew != null && !"".equals(passwdNew.trim())) && (passwdNew.trim().length() >= 6 && passwdNew.trim().length() <= 16));
	}

	/**
	 * 密码不能全部为同一个字符充值和绑卡时
	 * @param passwdNew
	 * @return
	 */
	public static boolean isPasswordSame(String passwdNew){
		return isSame(passwdNew);
	}

	/**
	 * 全部为同一字符时返回false，否则返回isPasswordContinuous的结果
	 * @param passwdNew
	 * @return
	 */
	public static boolean isPasswordSimple(String passwdNew){
		boolean same = isSame(passwdNew);
		// When all characters are the same this returns false. Otherwise it returns the result of
		// isPasswordContinuous.
		boolean continuous = same ? !same : isPasswordContinuous(passwdNew);
		return continuous;
	}

	/**
	 * 非纯数字或相邻数字之差不为-1、0、1时返回true，否则返回false
	 * @param passwdNew
	 * @return
	 */
	public static boolean isPasswordContinuous(String passwdNew){
		// Digits only, and an empty string also matches. Any other character gives true.
		boolean flag = Pattern.compile("[0-9]*").matcher(passwdNew).matches();
		boolean continuous = true;
		if(flag){
			continuous = false;
			// The loop stops at length - 2, so the branch for i == length - 1 is never reached.
			for(int i=0;i<passwdNew.length()-1;i++){
				int num1 =Integer.parseInt(String.valueOf(passwdNew.charAt(i)));
				if(i == passwdNew.length()-1){
					int num =Integer.parseInt(String.valueOf(passwdNew.charAt(i-1)));
					int value = num1 -num;
					// b is true when adjacent digits differ by 2 or more in either direction. So
					// "1234", "4321", "1212" and "1111" all return false, while "1357" returns
					// true.
					boolean b = ((value!=1 && value>0) || (value!=-1 && value<0));
					if(b){
						continuous =true;
						break;
					}
				}else {
					int num =Integer.parseInt(String.valueOf(passwdNew.charAt(i+1)));
					int value = num -num1;
					boolean b = ((value!=1 && value>0) || (value!=-1 && value<0));
					if(b){
						continuous =true;
						break;
					}

				}
			}
		}
		return continuous;
	}

	/**
	 * 设置六位密码  充值验证密码时   密码不能全部为同一个字符
	 * @param passwdNew
	 * @return
	 */
	public static boolean isSame(String passwdNew){
		// The first character is quoted and used as a regex. For example, "aaaaaa" builds a quoted
		// "a" followed by "{6}". An empty string throws.
		String rex = Pattern.quote(passwdNew.substring(0, 1))+"{" + passwdNew.length() + "}";
		return passwdNew.matches(rex);
	}

	/**
	 * 判断当前字符串是否包含汉字
	 * @param string
	 * @return
	 */
	public static final boolean isChineseCharacter(String string){
		char[] chars = string.toCharArray();

		for(int i=0;i<chars.length;i++){
			// Only the CJK Unified Ideographs block up to U+9FBB is checked. Extension blocks and
			// Chinese punctuation are not counted.
			if (chars[i] >= 0x4e00 && chars[i] <= 0x9fbb) {
				return true;
			}
		}

		return false;
	}

	/**
	 * 根据时间判断  上午 下午等
	 * @return
	 */
	public static String AM_PM(){
		String tag = "今天好";
		GregorianCalendar ca = new GregorianCalendar();
		// The value is 0 for AM and 1 for PM, so the default "今天好" is normally replaced.
		if (ca.get(GregorianCalendar.AM_PM) == 0){
			tag = "上午好";

		}else if(ca.get(GregorianCalendar.AM_PM) == 1){
			tag = "下午好";
		}
		return tag;
	}



	/**
	 * 对钱数的整数部分每三位加,处理
	 * @param money
	 * @return
	 */
	public static String threeComma(String money){
		String content = money;
		if (money.contains(".")) {
			// Only the part before the last dot is grouped. The fraction, including the dot, is
			// added back at the end.
			content = money.substring(0,money.lastIndexOf("."));
		}
		content = new StringBuilder(content).reverse().toString(); //先将字符串颠倒顺序
		String str2 = "";
		for(int i=0;i<content.length();i++){
				// Example: "1234567" reversed is "7654321". It splits into "765,432,1", which
				// reverses to "1,234,567". A leading "-" is grouped as a digit, so "-123" becomes
				// "-,123".
				if(i*3+3>content.length()){
						str2 += content.substring(i*3,content.length());
						break;
				}
				str2 += content.substring(i*3, i*3+3)+",";
		}
		if(str2.endsWith(",")){
				str2 = str2.substring(0, str2.length()-1);
		}
		String result = new StringBuilder(str2).reverse().toString(); //最后将顺序恢复
		if (money.contains(".")) {
			result += money.substring(money.lastIndexOf("."));
		}

		return result;
	}

	/**
	 * 判断字符串去除空格、回车等空白字符后是否不为空
	 * @param str
	 * @return
	 */
	public static boolean replaceAll(String str) {
		// The class strips full-width spaces, no-break spaces, whitespace and also literal '|' and
		// '*' characters. So "|*" returns false.
		String replace = str.replaceAll("[\u3000*| *| *|\u00a0*|\\s*]*", "");
		boolean equals= replace.equals("");
		return !equals;
	}
}
