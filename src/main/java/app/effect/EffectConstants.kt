/*
 * Groups shared constants: numeric type and code values, source, mode and environment labels, file
 * suffixes, a tag file name and map key strings, plus one mutable buffer size.
 */
package app.effect

object EffectConstants {
    const val TYPE_24 = 24
    const val TYPE_25 = 25
    const val TYPE_30 = 30
    const val TYPE_31 = 31
    const val TYPE_40 = 40
    const val TYPE_41 = 41
    const val TYPE_42 = 42
    const val TYPE_51 = 51
    const val TYPE_52 = 52
    const val TYPE_53 = 53
    const val TYPE_54 = 54
    const val TYPE_60 = 60
    const val TYPE_61 = 61

    const val SOURCE_NETWORK = "NETWORK"
    const val SOURCE_NORMAL = "NORMAL"

    const val MODE_0 = 0
    const val MODE_1 = 1
    const val MODE_2 = 2

    const val ZIP_SUFFIX = ".zip"
    const val GIF_SUFFIX = ".gif"

    const val ENV_TEST = "test"
    const val ENV_LOCAL_TEST = "local_test"
    const val ENV_ONLINE = "online"

    const val PLATFORM_ANDROID = "android"

    const val CHILDREN_TAG_FILE = "effect_platform_children.tag"

    const val EFFECT_CHANNEL_KEY = "effectchannel"
    const val INFO_STICKER_KEY = "infosticker"
    const val EFFECT_GALLERY_HOT_KEY = "effectgalleryhot"
    const val UPDATE_TIME_KEY = "updatetime"
    const val EFFECT_VERSION_KEY = "effect_version"
    const val CATEGORY_VERSION_KEY = "category_version"
    const val PRELOADED_EFFECTS_KEY = "preloaded_effects"

    /**
     * Several codes repeat values. CODE_24_ALT and CODE_25_ALT equal TYPE_24 and TYPE_25, and
     * CODE_20_ALT through CODE_23_ALT below equal CODE_20 through CODE_23. A when over these
     * values cannot tell such pairs apart.
     */
    const val CODE_20 = 20
    const val CODE_21 = 21
    const val CODE_22 = 22
    const val CODE_23 = 23
    const val CODE_24_ALT = 24
    const val CODE_25_ALT = 25
    const val CODE_26 = 26
    const val CODE_27 = 27

    const val CODE_13 = 13
    const val CODE_14 = 14
    const val CODE_15 = 15
    const val CODE_16 = 16
    const val CODE_17 = 17
    const val CODE_18 = 18
    const val CODE_19 = 19
    const val CODE_20_ALT = 20
    const val CODE_21_ALT = 21
    const val CODE_22_ALT = 22
    const val CODE_23_ALT = 23

    /**
     * Unlike every other member here, bufferSize is a var, so any caller can change it for all
     * later readers; it starts at 1024.
     */
    var bufferSize: Int = 1024
}
