/*
 * Holds the app's shared string keys and numeric settings as fields of one interface, so every
 * field is implicitly public, static and final, and any class can read them by name or by
 * implementing the interface. The string values, not the field names, are what get matched when
 * data is stored, read or passed between screens, so two fields with equal values address the same
 * entry. Most values are literals or constant expressions fixed at compile time. The app root path
 * alone is computed when the interface is first initialized, which requires the application
 * instance to exist by then.
 */
package com.common.constant;

import android.os.Environment;

import com.quarevex.purecalendar.App;

/**
 * des: 常量
 */
public interface Constant {
    /**
     * Each key here is told apart only by its string. The two alarm title keys share the same
     * remark but hold different values, so they address separate entries.
     */
    String COUNT_AD = "COUNT_AD"; // 看广告计数
    String ALARM_THINGS_TITLE = "alarm_thinsg_title";//闹钟备注
    String ALARM_RECORD_THINGS_TITLE = "alarm_record_thinsg_title";//闹钟备注

    String NOTIFY_LINK_DEFAULT = "https://link.example/notify/free/";
    String SP_USER_CITY = "SP_USER_CITY";
    String SP_WEATHER_LAST_LCATING_CITY = "SP_WEATHER_LAST_LCATING_CITY";

    String LOCK_CURRENT = "lock_current";
    String NOTIFY_CURRENT = "notify_current";
    String NOTIFY_COUNT = "notify_count";
    String CLICK_STAY_NOTIFY_LINK = "click_stay_notify_link";
    String SP_NOTIFY_LINK = "notify_link";
    String SP_NOTIFY_NAME = "notify_link_name";
    String SP_NOTIFY_IMG_S = "notify_link_img_s";
    String SP_NOTIFY_IMG_N = "notify_link_img_n";
    String SP_NOTIFY_LINK_STATE = "notify_link_state";
    String SP_NOTIFY_HAS_IN_AD = "notify_link_has_in_ad";
    String SP_NOTIFY_HAS_OUT_AD = "notify_link_has_out_ad";
    String ENABLE_USER_CONTROL = "enable_user_control";
    String ENABLE_DETAIL_PAGE = "enable_detail_page";
    String DETAIL_PAGE_MUTED = "detail_page_muted";
    String IMEI = "IEMI";
    String KEY_RINGTONE = "key_ringtone";

    String SAME_DAY = "SAME_DAY";
    String DELAY_TIME_HIDE = "DELAY_TIME_HIDE";
    String GAP_TIME = "gap_time";
    String Last_GAP_TIME = "last_gap_time";
    String GAP_Light_TIME = "gap_light_time";
    String TIME_START = "TIME_START";
    String HasNotify = "HasNotify";
    String TABLE_SCREEN_CONTROL = "table_screen_control";
    String SP_LOCK_SETTINGS = "lock_settings";
   int RESHULT_BACK  = 100;
    String SP_WEATHER_CITYS = "SP_WEATHER_CITYS";
    String LOCK_4_SHOW_THREE = "LOCK_4_SHOW_THREE";
    String INTENT_KEY_STYLE = "style";
    String INTENT_KEY_URL = "url";
    String SHOW_TIP = "show_tip";
    String ANZHUANG = "anzhuang";
    String GENGXING = "gengxin";
    String GUAN_KA = "guan_ka";
    String NONE_OPTION = "none_option";
    String HESHUI = "heshui";
    String MUSIC_IS_PLAY = "music_play";
    String JIESUO = "jiesuo";
    String JISHI_REQUEST = "jishi_request";
    String INSTANCE_NAME = "inspire";
    String INSPIRE_ID = "inspire_id";
    String INSPIRE_TOKEN = "token";
    String INSPIRE_CASHCOUNT = "cashcount";
    String INSPIRE_GOUN = "goldCount";
    String SP_LOCK_SCREEN_STYLE_INDEX = "SP_LOCK_SCREEN_STYLE_INDEX";
    String SP_LOCK_SCREEN_NEWS_INDEX = "SP_LOCK_SCREEN_NEWS_INDEX";
    String PLAY_MUTE = "mute";
    String PLAY_NETWORK = "network";

    /**
     * The key that is actually stored is IS_FIRST_IN, not the constant's name. Earlier data is
     * found by that literal, so changing the value would leave those entries unread, while
     * renaming the constant would not.
     */
    String IS_USER_NOT_AGREE_POLICY_YET = "IS_FIRST_IN";

    String WIFI = "wifi";
    /**
     * It has a slash at both ends, so it can sit directly between a base path and a file name with
     * no extra separators.
     */
    String DOWNLOAD_DIR = "/downlaod/";
    String mWeather = "tianqi";
    String mDakazs = "zaoshui";
    String mDianliangyouhua = "dianliang";
    String mLiuliang = "liuliang";
    String mJishi = "jixiong";
    String mNeicunqingli = "neicun";
    String mLajiqingli = "laji";
    String REFRESH_DAY = "refresh_day";
    String REFRESH_DAY_NOTIFY = "refresh_day_notify";
    String REFRESH_DATA_TIME = "refresh_data_time";
    String RETURN_DAY_NUM = "return_day_num";
    String HAVE_DATA = "have_data";
    String RECENT_HOLIDY = "recent_holiday";
    /**
     * These two are file names with their extension already included, not lookup keys. A caller
     * only joins them to a directory.
     */
    String START_DATA = "start_data.bin";
    String HOT_NEWS_DATA = "hot_news.bin";
    String KEY_RINGTONE_INDEX = "key_ringtone_index";
    String UUID = "UUID";
    String CHANNEL_ID = "channel_id";
    String HAVE_START = "have_start";
    String HAVE_PERMISSION = "have_permission";
    String DATA_NUM = "data_num";
    /**
     * The final modifier adds nothing here, because every field of an interface is already public,
     * static and final.
     */
    final String All_INDEX = "all_index";
    String GAP_TIME_2 = "gap_time_2";
    String GAP_Light_TIME_2 = "gap_light_time_2";
    String GONE_LOCAK_BAIDU_AD = "GONE_LOCAK_BAIDU_AD";
    String HAVE_LOGO_RED_Hour = "have_red_hour";
    String HAVE_DESTORY_LOGO_RED = "have_red";
    String CURRENT_DAY = "current_day";

    String CONSTELLATION_TODAY = "CONSTELLATION_TODAY";
    String ZODIAC_TODAY = "ZODIAC_TODAY";
    String SP_STAR_NAME = "SP_STAR_NAME";
    String SP_ZODIAC_NAME = "SP_ZODIAC_NAME";
    String HAVE_WIDGET = "have_widget";
    String HAVE_WEATHER_WIDGET = "have_weather_widget";
    String HAVE_NEWS_WIDGET = "have_news_widget";
    String HAVE_NOTIFY = "have_notify";
    String IS_HOME_ADD = "isHomeAdd";
    String SECONRD_CONFIRM_CONTROL = "seconrd_confirm_control";
    String RED_CURRENT = "RED_CURRENT";
    String RED_COUNT = "RED_COUNT";
    String RED_FILE = "RED_FILE";
    String RED_VOICE_NUM = "RED_VOICE_NUM";
    String RED_VOICE = "voice";
    String RED_ALA_TIME = "RED_ALA_TIME";
    String RED_HAVE_QQ = "Have_qq";
    String RED_HAVE_WECHAT = "Have_wechat";
    String RED_HAVE_VOICE = "Have_voice";
    String RED_HAVE_SHAKE = "Have_shake";
    String RUBBISH_COUNT = "RUBBISH_COUNT";
    String RED_MESSAGE_NUM = "msg_num";
    String RED_MESSAGE_DATE_NUM = "msg_num_date_num";
    String RED_MESSAGE_DATE = "msg_num_date";
    /**
     * The v48 suffix is part of the key itself. Any change to it makes reads miss entries written
     * under the previous string, so the cached weather data in effect starts empty.
     */
    String WEATHER_DATA = "WEATHER_DATA_v48";
    String WEATHER_40_DATA = "weather_40_data";

    /**
     * This key carries the same v48 suffix as WEATHER_DATA. Changing both suffixes together keeps
     * the cached data and its last-update time keyed in step.
     */
    String SP_LAST_WEATHER_TIME_WEATHER = "SP_LAST_WEATHER_TIME_WEATHER_v48";   //上一次更新时间
    String SP_LAST_REFRESH_TIME = "SP_LAST_REFRESH_TIME";

    String SP_WEATHER_IP_CITY = "SP_WEATHER_IP_CITY";   //ip定位
    String SP_PRAY_GUIDE_SHOW_ONCE = "SP_PRAY_GUIDE_SHOW_ONCE";   //新手引导提示
    String SP_PRAY_WISH_LIST = "SP_PRAY_WISH_LIST";   //愿望列表
    String SP_PRAY_SCORE = "SP_PRAY_SCORE";   //分数
    String SP_PRAY_CUSTOM_WISH_TARGET_LIST = "SP_PRAY_CUSTOM_WISH_TARGET_LIST";   //自定义愿望类型列表
    String SP_PRAY_isMusicStopByUser = "SP_PRAY_isMusicStopByUser";   //背景音乐是否被用户手动停止

    /**
     * These intent keys range from single letters to whole words. The receiving side must read
     * each one with the identical string, for example "c" for the city.
     */
    String INTENT_KEY_CITY = "c";
    String INTENT_KEY_BTN = "btn";
    String INTENT_KEY_ID = "id";
    String INTENT_KEY_TITLE = "title";
    String INTENT_KEY_TIP1 = "tip1";
    String INTENT_KEY_TIP2 = "tip2";
    String INTENT_KEY_DAY = "day";
    String INTENT_KEY_MONTH = "month";
    String INTENT_KEY_TYPE = "type";
    String INTENT_KEY_URL_POS = "url_pos";
    String INTENT_KEY_LINEK_TYPE = "lk_type";
    String INTENT_KEY_IS_YI = "is_yi";
    String INTENT_KEY_Text_SIZE = "change_textsize";

    String BAIDU_APPID = "baidu_app_id";
    /**
     * This is a display string rather than a key, and it is the only value in the interface
     * written in Chinese characters. Any comparison against it depends on those exact characters.
     */
    String AUTO_LOCATING = "自动定位";

    String INTENT_KEY_PROV = "PROV";
    String INTENT_KEY_YEAR = "year";
    String INTENT_KEY_TOWN = "TOWN";
    String INTENT_KEY_LOCATION = "location";
    String INTENT_KEY_IMG = "img";
    String INTENT_KEY_DESC = "desc";
    String INTENT_KEY_CATEGORY = "category";

    String REFRESH_SCOLL_POINT = "SCOLL_POINT";
    String XIEZAI = "xiezai";
    String TUITAN = "tuitan";
    String CHONGDIAN = "chongdian";
    String NEED_PROGRESS = "need_progress";
    String NEED_COVER = "need_cover";
    String FESTIVAL_TITLE = "festival_title";
    String INTENT_KEY_TARGET_FRAGMENT = "TargetFragment";
    String INTENT_KEY_IS_LAZY = "isLazy";
    String REMIND_POSITION = "REMIND_POSITION";
    String MULTI_H5 = "multi_h5";

    String KEY_CHECK_UPDATE_TIME = "cut";
    String REPLACE_ANIM = "replaceAnimal";
    String REPLACE_ANIM_CURRENT = "currentAnimal";
    String INTENT_KEY_NOTIFY_OP = "notify_op";

    String INTENT_KEY_NOTIFY_DOT_CLICK = "notify_dot_click";
    String INTENT_KEY_NOTIFY_OP_VALUE = "notifyStyle";
    /**
     * These are a key and its two expected values. The sender and the receiver must use this key
     * and one of these value constants for a comparison to match.
     */
    String INTENT_KEY_NOTIFY_FROM = "notify_from";
    String INTENT_VALUE_FROM_NOTIFY = "notify";
    String INTENT_VALUE_FROM_LOCKSCREEN = "lockscreen";
    String INTENT_KEY_NOTIFY_TYPE = "notify_type";
    String INTENT_KEY_OP = "op";
    String INTENT_KEY_NO_AD = "no_ad";

    /**
     * This key takes exactly one of the two values that follow, single or double. A receiver that
     * checks for one of them treats any other string as neither.
     */
    String INTENT_KEY_FLASH_AD_TYPE = "flash_ad_type";
    String INTENT_VALUE_FLASH_AD_TYPE_SINGLE = "flash_ad_type_single";
    String INTENT_VALUE_FLASH_AD_TYPE_DOUBLE = "flash_ad_type_double";
    String INTENT_KEY_IS_FROM_FLASH_PAGE = "is_from_flash_page";

    String HAVE_CREATE_PERMISSIONR_SHORTCUT = "HAVE_CREATE_SHORTCUT_PERMISSION";
    String HAVE_CREATE_SHORTCUT = "HAVE_CREATE_SHORTCUT";

    String IS_TEST_ENV = "is_test_evn";

    String IS_FIRST_IN_CALENDAR_ACTIVITY = "IS_FIRST_IN_CALENDAR_ACTIVITY"; // 进必触发
    String SP_INSTALL_DATE = "SP_INSTALL_DATE"; // 安装日期
    String INTENT_KEY_IS_SHOW_AD = "is_show_ad";

    String SP_ALMANAC_NOTIFY = "almanac_notify"; // 万年历通知
    String SP_CALENDAR_NOTIFY = "calendar_notify";
    String SP_WEATHER_NOTIFY = "weather_notify";

    String HOME = "home";

    String BLACK_LIST_FOR_INSTALL_GUIDE = "black_list_for_install_guide"; // 安装广告引导的黑名单

    String KEEP_ALIVE_CONTRONL = "keep_alive_contronl";

    /**
     * The value is in milliseconds: 20 * 1000 = 20000 ms, which is the 20 seconds given in the
     * remark.
     */
    int POP_AD_DELAY = 20 * 1000;//20秒后开始计时
    int POP_CHECK_INTERVAL = 1000;//1s后执行一次
    int POP_AD_CHECK_INTERVAL = 1000;//1s后执行一次
    /**
     * 30 * 60 * 1000 = 1,800,000 ms, or 30 minutes. It is typed long, though the product would
     * also fit in an int.
     */
    long POP_OUT_CHECK_INTERVAL = 30 * 60 * 1000;//30min后执行一次

    String SP_FIVE_AD = "SP_FIVE_AD";
    String SP_AD_CONFIG_DATA = "SP_AD_CONFIG_DATA";
    int webview_ad = 1000;//webview 是否有广告或者权限
    String INTENT_KEY_HAS_VIDEO_AD = "has_video_ad";//视频广告的标记

    String EXPLAIN_DREAMS_AD_TIME = "explain_dreams_ad_time";

    String INTENT_VALUE_AD = "ad";//底纹
    String INTENT_VALUE_WEATHER = "weather";
    String INTENT_VALUE_NEWS = "news";
    String INTENT_VALUE_ZODIAC = "zodiac";//吉神凶煞，底纹
    String INTENT_VALUE_GOOD_DAY = "good_day";
    String INTENT_VALUE_GOOD_BAD = "good_bad";//凶日
    String INTENT_VALUE_BIG_AD = "big_ad";//网页底部，确定，取消按钮广告
    String INTENT_VALUE_VIDEO = "video";//视频广告
    String INTENT_VALUE_LITTER_VIDEO = "LitterVideo";//视频广告特殊处理
    String INTENT_VALUE_MAIN = "Main";

    String INTENT_VALUE_MAIN_NEWS = "MainNews";
    String INTENT_VALUE_PUSH = "push";
    String INTENT_KEY_IS_FROM_PUSH_NEWS = "is_from_push_news";


    String INTENT_KEY_DAY_INDEX = "DAY_INDEX";
    String INTENT_VALUE_ADD_CITY = "add_city";

    int min_num = 700000;
    int max_num = 990000;
    String EXPLAIN_INDEX = "explain_index";

    /**
     * 无广告的日子
     */
    String No_Out_ad = "no_out_ad";

    String intWeatherCity = "intWeatherCity";
    String intWeatherIsLocation = "intWeatherIsLocation";
    String BdAppid = "YOUR_APP_ID";

    int Hot_news_id = 1090;

    String kvvalue = "keyvalue";
    String EXPLAIN_Key = "explain_key";
    /**
     * This field is not a compile-time constant, so unlike the literals it is not inlined into
     * callers. Its first read triggers initialization of this interface, which calls
     * App.getInstance(), so the application instance must exist before any code touches this
     * field. The result is the external storage root, then "/", then the package name. For
     * example, a root of /storage/emulated/0 gives /storage/emulated/0/ followed by the package
     * name.
     */
    String APP_ROOT_PATH = Environment.getExternalStorageDirectory().getAbsolutePath()
            + "/"
            + App.getInstance().getPackageName();

    String OUTER_ID = "outerId";

    String FIRST_PRICE = "firstprice";
    String WATER_NO_TODAY = "WATER_NO_TODAY";
    String WATER_NO_TODAY_DATE = "WATER_NO_TODAY_DATE";
    /**
     * 今日吉时
     */
    String DIVINATION = "DIVINATION_TODAY";
    String WATER_NO = "WATER_NO";
    String INTENT_KEY_APPROPRIATENESS = "appropriateness";
    /*应用安装日期*/
    String INSTALL_DATE = "INSTALL_DATE";
    /*应用安装版本*/
    String INSTALL_VERSION = "INSTALL_VERSION";
    /*锁屏业务模块当前锁屏左右按钮的对应key*/
    String LOCK_SCREEN_CONTROL = "lock_screen_control";

    String USER_CHANNEL = "USER_CHANNEL"; //点击指定渠道
    String USER_INFO = "userinfo";
    String USER_INFO_UPDATA = "USER_INFO_UPDATA";
    String USER_TOKEN = "user_token";

    String OAID = "OAID";//OAID
    String SP_STAR_DATA = "SP_STAR_DATA";
    String SP_DATE_ = "DATE_";//日期
    String SP_COUNT_ = "COUNT_";//日期的次数
    String SP_DEGREE_ = "DEGREE_";//星的度数
    int delay_show_pop_ad = 3;
    /**
     * These hold the same strings as KEY_RINGTONE and KEY_RINGTONE_INDEX above, so both sets of
     * constants read and write the same two entries. Changing one value without the other would
     * make them address different data.
     */
    String SP_KEY_RINGTONE = "key_ringtone";
    String SP_KEY_RINGTONE_INDEX = "key_ringtone_index";
    String SP_KEY_RINGTONE_LIST = "key_ringtone_list";

    /**
     * Each of these two keys differs from every other value in the interface, so an entry stored
     * under one is never reached through another constant.
     */
    String SP_DO_EVENT_SET_WALLPAPER = "do_event_set_wallpaper";
    String SP_DO_EVENT_SET_WIDGET = "do_event_set_widget";


}
