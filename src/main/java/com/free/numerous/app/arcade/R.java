package com.free.numerous.app.arcade;

public final class R {
    public static final class array {
        public static final int pref_controller_type_options=0x7f080008;
        public static final int pref_controller_type_values=0x7f080009;
        public static final int pref_dz_options=0x7f08000c;
        public static final int pref_dz_values=0x7f08000d;
        public static final int pref_filter_options=0x7f080000;
        public static final int pref_filter_values=0x7f080001;
        public static final int pref_global_video_render_options=0x7f080006;
        public static final int pref_global_video_render_values=0x7f080007;
        public static final int pref_input_external_options=0x7f08000a;
        public static final int pref_input_external_values=0x7f08000b;
        public static final int pref_landscape_controllerType_options=0x7f080004;
        public static final int pref_landscape_controllerType_values=0x7f080005;
        public static final int pref_scaleMode_options=0x7f080002;
        public static final int pref_scaleMode_values=0x7f080003;
    }
    public static final class attr {
		/**  Outer profile background color 
 */
        public static final int backgroundColor=0x7f010000;
		/**  Profile name text color 
 */
        public static final int primaryTextColor=0x7f010001;
		/**  Profile website url text color 
 */
        public static final int secondaryTextColor=0x7f010002;
		/**  Target keywords. 
 */
        public static final int keywords=0x7f010003;
		/**  How often to refresh the ad. 
 */
        public static final int refreshInterval=0x7f010004;
    }
    public static final class bool {
        public static final int ga_autoActivityTracking=0x7f070000;
        public static final int ga_reportUncaughtExceptions=0x7f070001;
    }
    public static final class color {
        public static final int black=0x7f090002;
        public static final int emu_back_color=0x7f090000;
        public static final int grey=0x7f090003;
        public static final int red=0x7f090004;
        public static final int white=0x7f090001;
    }
    public static final class drawable {
        public static final int back=0x7f020000;
        public static final int back_portrait=0x7f020001;
        public static final int back_pressed=0x7f020002;
        public static final int back_seleter=0x7f020003;
        public static final int black=0x7f020065;
        public static final int border=0x7f020004;
        public static final int btn_seleter=0x7f020005;
        public static final int button_a=0x7f020006;
        public static final int button_a_press=0x7f020007;
        public static final int button_b=0x7f020008;
        public static final int button_b_press=0x7f020009;
        public static final int button_l1=0x7f02000a;
        public static final int button_l1_press=0x7f02000b;
        public static final int button_l2=0x7f02000c;
        public static final int button_l2_press=0x7f02000d;
        public static final int button_r1=0x7f02000e;
        public static final int button_r1_press=0x7f02000f;
        public static final int button_r2=0x7f020010;
        public static final int button_r2_press=0x7f020011;
        public static final int button_select=0x7f020012;
        public static final int button_select_press=0x7f020013;
        public static final int button_start=0x7f020014;
        public static final int button_start_press=0x7f020015;
        public static final int button_x=0x7f020016;
        public static final int button_x_press=0x7f020017;
        public static final int button_y=0x7f020018;
        public static final int button_y_press=0x7f020019;
        public static final int crt_1=0x7f02001a;
        public static final int crt_2=0x7f02001b;
        public static final int dialog_bg=0x7f02001c;
        public static final int dialog_btn=0x7f02001d;
        public static final int dialog_btn_pressed=0x7f02001e;
        public static final int dialog_btn_seleter=0x7f02001f;
        public static final int directory_icon=0x7f020020;
        public static final int directory_up=0x7f020021;
        public static final int dot=0x7f020022;
        public static final int dot_1=0x7f020023;
        public static final int dot_2=0x7f020024;
        public static final int dot_3=0x7f020025;
        public static final int download=0x7f020026;
        public static final int download_pressed=0x7f020027;
        public static final int download_seleter=0x7f020028;
        public static final int downloading=0x7f020029;
        public static final int dpad_down=0x7f02002a;
        public static final int dpad_down_left=0x7f02002b;
        public static final int dpad_down_right=0x7f02002c;
        public static final int dpad_left=0x7f02002d;
        public static final int dpad_none=0x7f02002e;
        public static final int dpad_right=0x7f02002f;
        public static final int dpad_up=0x7f020030;
        public static final int dpad_up_left=0x7f020031;
        public static final int dpad_up_right=0x7f020032;
        public static final int file_icon=0x7f020033;
        public static final int floating_icon=0x7f020034;
        public static final int ic_launcher=0x7f020035;
        public static final int icon=0x7f020036;
        public static final int loading=0x7f020037;
        public static final int nodata=0x7f020038;
        public static final int play=0x7f020039;
        public static final int play_pressed=0x7f02003a;
        public static final int play_seleter=0x7f02003b;
        public static final int progress=0x7f02003c;
        public static final int progress_bg=0x7f02003d;
        public static final int progress_content=0x7f02003e;
        public static final int progressbar=0x7f02003f;
        public static final int refresh=0x7f020040;
        public static final int scanline_1=0x7f020041;
        public static final int scanline_2=0x7f020042;
        public static final int search=0x7f020043;
        public static final int search_pressed=0x7f020044;
        public static final int search_seleter=0x7f020045;
        public static final int searchbtn=0x7f020046;
        public static final int splash=0x7f020047;
        public static final int stick_down=0x7f020048;
        public static final int stick_down_left=0x7f020049;
        public static final int stick_down_right=0x7f02004a;
        public static final int stick_inner=0x7f02004b;
        public static final int stick_left=0x7f02004c;
        public static final int stick_none=0x7f02004d;
        public static final int stick_outer=0x7f02004e;
        public static final int stick_right=0x7f02004f;
        public static final int stick_up=0x7f020050;
        public static final int stick_up_left=0x7f020051;
        public static final int stick_up_right=0x7f020052;
        public static final int tab_repeat_bg=0x7f020053;
        public static final int title_back=0x7f020054;
        public static final int title_bg=0x7f020055;
        public static final int title_seleter=0x7f020056;
        public static final int title_tab=0x7f020057;
        public static final int titlebar_logo_back=0x7f020058;
        public static final int translucent=0x7f020066;
        public static final int transparent=0x7f020067;
        public static final int umeng_common_gradient_green=0x7f020059;
        public static final int umeng_common_gradient_orange=0x7f02005a;
        public static final int umeng_common_gradient_red=0x7f02005b;
        public static final int up2_bg=0x7f02005c;
        public static final int up2_btn=0x7f02005d;
        public static final int up2_btn_pressed=0x7f02005e;
        public static final int up2_btn_seleter=0x7f02005f;
        public static final int up2_line=0x7f020060;
        public static final int up_btn=0x7f020061;
        public static final int up_btn_pressed=0x7f020062;
        public static final int upload_fail=0x7f020063;
        public static final int upload_success=0x7f020064;
    }
    public static final class id {
        public static final int ButtonContinue=0x7f0c0022;
        public static final int FilterView=0x7f0c0019;
        public static final int GameImageView=0x7f0c001d;
        public static final int LinearLayout01=0x7f0c001f;
        public static final int ScrollView01=0x7f0c0020;
        public static final int TextView01=0x7f0c0021;
        public static final int UserName=0x7f0c0037;
        public static final int aboutContentPolicesText=0x7f0c0000;
        public static final int allGameDownloads=0x7f0c0008;
        public static final int allGameImageViewLayout=0x7f0c0002;
        public static final int allGameListView=0x7f0c004b;
        public static final int allGameName=0x7f0c0005;
        public static final int allGameOwner=0x7f0c000a;
        public static final int allGameSize=0x7f0c0007;
        public static final int allGameTextLayout1=0x7f0c0004;
        public static final int allGameTextLayout2=0x7f0c0006;
        public static final int allGameTextLayout3=0x7f0c0009;
        public static final int arcade_splash_imageView=0x7f0c000c;
        public static final int change=0x7f0c0056;
        public static final int confirmButton=0x7f0c0015;
        public static final int contentDisclaimerText=0x7f0c0016;
        public static final int contentPolicesText=0x7f0c0076;
        public static final int description=0x7f0c003b;
        public static final int detailback=0x7f0c0032;
        public static final int dialog_cancel=0x7f0c0012;
        public static final int dialog_ok=0x7f0c0011;
        public static final int download=0x7f0c0017;
        public static final int downloadLayout=0x7f0c000b;
        public static final int errorMessage=0x7f0c0033;
        public static final int errorText=0x7f0c0034;
        public static final int footLayout=0x7f0c001a;
        public static final int footViewProgressBar=0x7f0c001b;
        public static final int footViewText=0x7f0c001c;
        public static final int gameNameTextLayout=0x7f0c004d;
        public static final int gamename1=0x7f0c004e;
        public static final int gamename2=0x7f0c004f;
        public static final int gamename3=0x7f0c0050;
        public static final int gamename4=0x7f0c0051;
        public static final int gamename5=0x7f0c0052;
        public static final int gamename6=0x7f0c0053;
        public static final int gamename7=0x7f0c0054;
        public static final int gamename8=0x7f0c0055;
        public static final int hotGameDownloads=0x7f0c0028;
        public static final int hotGameImageViewLayout=0x7f0c0023;
        public static final int hotGameListView=0x7f0c002b;
        public static final int hotGameLoadProgressBar=0x7f0c002c;
        public static final int hotGameName=0x7f0c0025;
        public static final int hotGameOwner=0x7f0c002a;
        public static final int hotGameSize=0x7f0c0027;
        public static final int hotGameTextLayout1=0x7f0c0024;
        public static final int hotGameTextLayout2=0x7f0c0026;
        public static final int hotGameTextLayout3=0x7f0c0029;
        public static final int layout=0x7f0c003e;
        public static final int layoutsearch=0x7f0c0047;
        public static final int layouttab1=0x7f0c0059;
        public static final int layouttab2=0x7f0c0057;
        public static final int layouttab3=0x7f0c005d;
        public static final int layouttab4=0x7f0c005b;
        public static final int layouttitle=0x7f0c0013;
        public static final int linearlayout=0x7f0c0040;
        public static final int linearlayout2=0x7f0c0044;
        public static final int listFile=0x7f0c0045;
        public static final int localGameImageView=0x7f0c002d;
        public static final int localGameLoadProgressBar=0x7f0c0030;
        public static final int localGameName=0x7f0c002e;
        public static final int localGameNoDataImageView=0x7f0c0031;
        public static final int localGame_gridview=0x7f0c002f;
        public static final int lucklayout=0x7f0c004a;
        public static final int menu_options_option=0x7f0c007e;
        public static final int menu_quit_game_option=0x7f0c007f;
        public static final int menu_quit_option=0x7f0c0080;
        public static final int name=0x7f0c0039;
        public static final int neterrMess=0x7f0c0010;
        public static final int path=0x7f0c0043;
        public static final int pb=0x7f0c001e;
        public static final int play=0x7f0c0018;
        public static final int refreshProgressBar=0x7f0c0001;
        public static final int romDescription=0x7f0c003c;
        public static final int romName=0x7f0c0035;
        public static final int romTitle=0x7f0c003a;
        public static final int sdBtn=0x7f0c0041;
        public static final int search=0x7f0c0049;
        public static final int searchContent=0x7f0c0048;
        public static final int searchLoadProgressBar=0x7f0c004c;
        public static final int searchgame=0x7f0c0046;
        public static final int seekbar=0x7f0c000e;
        public static final int submmitBtn=0x7f0c003d;
        public static final int tabSearch=0x7f0c005c;
        public static final int tabhot=0x7f0c0058;
        public static final int tablocal=0x7f0c005a;
        public static final int tabtopnew=0x7f0c005e;
        public static final int text=0x7f0c0073;
        public static final int text2=0x7f0c000f;
        public static final int textUser=0x7f0c0038;
        public static final int textViewContentLayout=0x7f0c0003;
        public static final int topNewGameDownloads=0x7f0c0064;
        public static final int topNewGameImageViewLayout=0x7f0c005f;
        public static final int topNewGameLoadProgressBar=0x7f0c0068;
        public static final int topNewGameName=0x7f0c0061;
        public static final int topNewGameOwner=0x7f0c0066;
        public static final int topNewGameSize=0x7f0c0063;
        public static final int topNewGameTextLayout1=0x7f0c0060;
        public static final int topNewGameTextLayout2=0x7f0c0062;
        public static final int topNewGameTextLayout3=0x7f0c0065;
        public static final int topNewListView=0x7f0c0067;
        public static final int umeng_common_app=0x7f0c0069;
        public static final int umeng_common_appIcon=0x7f0c006a;
        public static final int umeng_common_description=0x7f0c0071;
        public static final int umeng_common_notification=0x7f0c006f;
        public static final int umeng_common_notification_controller=0x7f0c006c;
        public static final int umeng_common_progress_bar=0x7f0c0072;
        public static final int umeng_common_progress_text=0x7f0c006b;
        public static final int umeng_common_rich_notification_cancel=0x7f0c006e;
        public static final int umeng_common_rich_notification_continue=0x7f0c006d;
        public static final int umeng_common_title=0x7f0c0070;
        public static final int upBtn=0x7f0c0042;
        public static final int uploadback=0x7f0c0074;
        public static final int uploadrom=0x7f0c0075;
        public static final int uploadromback=0x7f0c003f;
        public static final int uploadromlayout=0x7f0c0014;
        public static final int value=0x7f0c000d;
        public static final int vkey_A=0x7f0c007a;
        public static final int vkey_B=0x7f0c007b;
        public static final int vkey_MENU=0x7f0c007c;
        public static final int vkey_SELECT=0x7f0c007d;
        public static final int vkey_X=0x7f0c0078;
        public static final int vkey_Y=0x7f0c0079;
        public static final int vkeys=0x7f0c0077;
        public static final int zipName=0x7f0c0036;
    }
    public static final class layout {
        public static final int about=0x7f030000;
        public static final int activity_main=0x7f030001;
        public static final int all_games_content=0x7f030002;
        public static final int arcade_splash=0x7f030003;
        public static final int bar=0x7f030004;
        public static final int confirmation=0x7f030005;
        public static final int dialog=0x7f030006;
        public static final int disclaimer=0x7f030007;
        public static final int download=0x7f030008;
        public static final int filterview=0x7f030009;
        public static final int footview=0x7f03000a;
        public static final int gameicon=0x7f03000b;
        public static final int help=0x7f03000c;
        public static final int hot_games_content=0x7f03000d;
        public static final int hotgame=0x7f03000e;
        public static final int local_games_content=0x7f03000f;
        public static final int localgame=0x7f030010;
        public static final int romdetail=0x7f030011;
        public static final int searchfile=0x7f030012;
        public static final int searchgame=0x7f030013;
        public static final int searchluck=0x7f030014;
        public static final int tabhottext=0x7f030015;
        public static final int tablocaltext=0x7f030016;
        public static final int tabsearchtext=0x7f030017;
        public static final int tabtopnewtext=0x7f030018;
        public static final int topnew_games_content=0x7f030019;
        public static final int topnewgame=0x7f03001a;
        public static final int umeng_common_download_notification=0x7f03001b;
        public static final int uploaderror=0x7f03001c;
        public static final int uploadgamefirst=0x7f03001d;
    }
    public static final class menu {
        public static final int activity_main=0x7f0b0000;
        public static final int menu=0x7f0b0001;
    }
    public static final class raw {
        public static final int policies=0x7f050000;
    }
    public static final class string {
        public static final int Platfrom_content=0x7f060021;
        public static final int Platfrom_title=0x7f060020;
        public static final int UMAppUpdate=0x7f06004a;
        public static final int UMBreak_Network=0x7f060043;
        public static final int UMDialog_InstallAPK=0x7f06004d;
        public static final int UMGprsCondition=0x7f060048;
        public static final int UMNewVersion=0x7f060045;
        public static final int UMNotNow=0x7f06004b;
        public static final int UMTargetSize=0x7f060047;
        public static final int UMToast_IsUpdating=0x7f06004c;
        public static final int UMUpdateNow=0x7f060049;
        public static final int UMUpdateSize=0x7f060046;
        public static final int UMUpdateTitle=0x7f060044;
        public static final int app_name=0x7f060001;
        public static final int confirmButton=0x7f06001f;
        public static final int downloads=0x7f06002d;
        public static final int email=0x7f060004;
        public static final int footViewMessage=0x7f06002f;
        public static final int ga_trackingId=0x7f060000;
        public static final int hello_world=0x7f060002;
        public static final int help_btn_continue=0x7f06000f;
        public static final int help_message=0x7f06000e;
        public static final int hotGameNoData=0x7f060022;
        public static final int manufacture=0x7f060006;
        public static final int menu_help=0x7f06003a;
        public static final int menu_options=0x7f060037;
        public static final int menu_quit=0x7f060039;
        public static final int menu_quit_game=0x7f060038;
        public static final int menu_settings=0x7f060003;
        public static final int menu_vkey_A=0x7f060032;
        public static final int menu_vkey_B=0x7f060033;
        public static final int menu_vkey_MENU=0x7f060034;
        public static final int menu_vkey_SELECT=0x7f060035;
        public static final int menu_vkey_X=0x7f060030;
        public static final int menu_vkey_Y=0x7f060031;
        public static final int menu_vkeys=0x7f060036;
        public static final int model=0x7f060007;
        public static final int net_btn_no=0x7f06000d;
        public static final int net_btn_yes=0x7f06000c;
        public static final int net_fail_message=0x7f06000b;
        public static final int networkTimeOut=0x7f060028;
        public static final int notExsitsSd=0x7f06002b;
        public static final int release=0x7f060008;
        public static final int romDetailTilteMaxLength=0x7f060027;
        public static final int romDetailTilteNotNull=0x7f060026;
        public static final int romName=0x7f060011;
        public static final int romdetail_Description=0x7f060014;
        public static final int romdetail_name=0x7f060010;
        public static final int romdetail_submmit=0x7f060015;
        public static final int romdetail_title=0x7f060013;
        public static final int romdetail_username=0x7f060012;
        public static final int rootDirectory=0x7f06002a;
        public static final int searchGameInitData=0x7f060024;
        public static final int searchGameNoData=0x7f060023;
        public static final int searchluck_btn=0x7f060019;
        public static final int sendemailtitle=0x7f060009;
        public static final int size=0x7f06002c;
        public static final int subject=0x7f060005;
        public static final int tab_hot=0x7f06001a;
        public static final int tab_loacl=0x7f06001b;
        public static final int tab_search=0x7f06001d;
        public static final int tab_topnew=0x7f06001c;
        public static final int topNewGameNoData=0x7f060025;
        public static final int umeng_common_action_cancel=0x7f06003f;
        public static final int umeng_common_action_continue=0x7f06003e;
        public static final int umeng_common_action_info_exist=0x7f06003b;
        public static final int umeng_common_action_pause=0x7f06003d;
        public static final int umeng_common_download_failed=0x7f060042;
        public static final int umeng_common_download_notification_prefix=0x7f060040;
        public static final int umeng_common_info_interrupt=0x7f06003c;
        public static final int umeng_common_network_break_alert=0x7f060041;
        public static final int uploadFailed=0x7f060029;
        public static final int upload_btn_back=0x7f060018;
        public static final int upload_btn_sd=0x7f060017;
        public static final int upload_name=0x7f06001e;
        public static final int upload_success_message=0x7f06000a;
        public static final int upload_title=0x7f060016;
        public static final int uploadedBy=0x7f06002e;
    }
    public static final class style {
        public static final int AppBaseTheme=0x7f0a0000;
        public static final int AppTheme=0x7f0a0001;
        public static final int ListText=0x7f0a0004;
        public static final int ListTextSmall=0x7f0a0005;
        public static final int MyDialogStyle=0x7f0a0003;
        public static final int Theme_MAME4ALL=0x7f0a0006;
        public static final int Theme_MAME4ALL_TitleBar=0x7f0a0007;
        public static final int Theme_Start=0x7f0a0002;
    }
    public static final class styleable {
        /** Attributes that can be used with a com_admob_android_ads_AdView.
           @see #com_admob_android_ads_AdView_backgroundColor
           @see #com_admob_android_ads_AdView_keywords
           @see #com_admob_android_ads_AdView_primaryTextColor
           @see #com_admob_android_ads_AdView_refreshInterval
           @see #com_admob_android_ads_AdView_secondaryTextColor
         */
        public static final int[] com_admob_android_ads_AdView = {
            0x7f010000, 0x7f010001, 0x7f010002, 0x7f010003,
            0x7f010004
        };
        /**
         Outer profile background color.
         @attr name com.admob.android.ads:backgroundColor
        */
        public static final int com_admob_android_ads_AdView_backgroundColor = 0;
        /**
         Target keywords.
         @attr name com.admob.android.ads:keywords
        */
        public static final int com_admob_android_ads_AdView_keywords = 3;
        /**
         Profile name text color.
         @attr name com.admob.android.ads:primaryTextColor
        */
        public static final int com_admob_android_ads_AdView_primaryTextColor = 1;
        /**
         How often to refresh the ad.
         @attr name com.admob.android.ads:refreshInterval
        */
        public static final int com_admob_android_ads_AdView_refreshInterval = 4;
        /**
         Profile website url text color.
         @attr name com.admob.android.ads:secondaryTextColor
        */
        public static final int com_admob_android_ads_AdView_secondaryTextColor = 2;
    };
    public static final class xml {
        public static final int userpreferences=0x7f040000;
    }
}
