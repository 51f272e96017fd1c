/*
 * Writes two ROM fields into a device header: "rom", a vendor prefix plus the build's incremental
 * version, and "rom_version", a vendor-specific version string. Both are derived by probing
 * RomUtils vendor checks and system properties in a fixed order, so the first matching vendor
 * decides the result.
 */
package app.device;

import android.os.Build;
import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class RomInfoCollector extends HeaderCollector {
    public RomInfoCollector() {
        super(true, false);
    }

    @Override
    public String getName() {
        return "Rom";
    }

    @Override
    public boolean fill(JSONObject header) throws JSONException {
        boolean isEmui;
        // For a MIUI build with incremental "V12.5" this ends as "MIUI-V12.5".
        StringBuilder rom = new StringBuilder(16);
        if (RomUtils.isMiui()) {
            rom.append("MIUI-");
        } else if (RomUtils.isFlyme()) {
            rom.append("FLYME-");
        } else {
            // ver keeps the first lookup; only checkedVer receives the retried value, and only
            // checkedVer feeds the EmotionUI test below.
            String ver = RomUtils.getProp("ro.build.version.emui");
            String checkedVer = ver;
            if (TextUtils.isEmpty(ver)) {
                checkedVer = RomUtils.getProp("ro.build.version.emui");
            }
            boolean isEmotionUI = false;
            if (!TextUtils.isEmpty(checkedVer)) {
                String emui_ver = checkedVer.toLowerCase();
                if (emui_ver.contains("emotionui") || emui_ver.contains("magicui")) {
                    isEmotionUI = true;
                }
            }
            // Smartisan and Nubia builds also get the "EMUI-" prefix, even without an EmotionUI
            // property.
            if (isEmotionUI || RomUtils.isSmartisan() || RomUtils.isNubia()) {
                rom.append("EMUI-");
            }
            // With ver "EmotionUI_10.0" and incremental "123" the result is
            // "EMUI-EmotionUI_10.0-123".
            if (!TextUtils.isEmpty(ver)) {
                rom.append(ver);
                rom.append("-");
            }
        }
        // The incremental version is appended in every branch, so "rom" is always set.
        rom.append(Build.VERSION.INCREMENTAL);
        header.put("rom", rom.toString());
        // Stays empty unless a branch below finds a value; the empty case skips "rom_version"
        // entirely.
        String rom_num = "";
        if (RomUtils.isMiui()) {
            if (RomUtils.isMiui()) {
                rom_num = StringBuilderFactory.create("miui_").append(RomUtils.getProp("ro.miui.ui.version.name")).append("_").append(Build.VERSION.INCREMENTAL).toString();
            }
        } else if (RomUtils.isFlyme()) {
            // The Flyme display string is used only when it actually mentions flyme.
            if (Build.DISPLAY != null && Build.DISPLAY.toLowerCase().contains("flyme")) {
                rom_num = Build.DISPLAY;
            }
        } else if (RomUtils.isColorOs()) {
            if (RomUtils.isColorOs()) {
                rom_num = StringBuilderFactory.create("coloros_").append(RomUtils.getProp("ro.build.version.opporom")).append("_").append(Build.DISPLAY).toString();
            }
        } else {
            // EMUI is tested before the vivo, gn, 360 and letv probes, and any later probe runs
            // only while rom_num is still empty.
            String ver2 = RomUtils.getProp("ro.build.version.emui");
            if (ver2 == null || (!ver2.toLowerCase().contains("emotionui") && !ver2.toLowerCase().contains("magicui"))) {
                isEmui = false;
            } else {
                isEmui = true;
            }
            if (isEmui) {
                rom_num = ver2 + "_" + Build.DISPLAY;
            }
            if (TextUtils.isEmpty(rom_num)) {
                String vivoId = RomUtils.getProp("ro.vivo.os.build.display.id");
                if (!TextUtils.isEmpty(vivoId) && vivoId.toLowerCase().contains(RomUtils.vivoKeyword)) {
                    rom_num = RomUtils.getProp("ro.vivo.os.build.display.id") + "_" + RomUtils.getProp("ro.vivo.product.version");
                } else {
                    String display = Build.DISPLAY;
                    if (!TextUtils.isEmpty(display) && display.toLowerCase().contains(RomUtils.gnKeyword)) {
                        rom_num = display + "_" + RomUtils.getProp("ro.gn.sv.version");
                    } else {
                        // A null manufacturer or brand concatenates as "null", so vendor is never
                        // empty here.
                        String vendor = Build.MANUFACTURER + Build.BRAND;
                        boolean is360 = false;
                        if (!TextUtils.isEmpty(vendor)) {
                            String lowerVendor = vendor.toLowerCase();
                            if (lowerVendor.contains("360") || lowerVendor.contains("qiku")) {
                                is360 = true;
                            }
                        }
                        if (is360) {
                            // For a 360 or qiku device with uiversion "V5" and display "A1" this
                            // gives "V5_A1".
                            rom_num = RomUtils.getProp("ro.build.uiversion") + "_" + display;
                        } else {
                            if (!TextUtils.isEmpty(RomUtils.getProp("ro.letv.release.version"))) {
                                rom_num = StringBuilderFactory.create("eui_").append(RomUtils.getProp("ro.letv.release.version")).append("_").append(display).toString();
                            }
                            // Falls back to the raw display string when no letv release is
                            // present.
                            if (TextUtils.isEmpty(rom_num)) {
                                rom_num = display;
                            }
                        }
                    }
                }
            }
        }
        // An empty display at this point leaves "rom_version" out of the header; fill still
        // returns true.
        if (!TextUtils.isEmpty(rom_num)) {
            header.put("rom_version", rom_num);
        }
        return true;
    }
}
