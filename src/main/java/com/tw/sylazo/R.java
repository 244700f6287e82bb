package com.tw.sylazo;

public final class R {
    private R() {
    }

    public static final class array {
        private array() {
        }

        public static final int HeartString = 2130903040;
        public static final int gender_list = 2130903041;
        public static final int height_list = 2130903042;
        public static final int weight_list = 2130903043;
    }

    public static final class color {
        private color() {
        }

        public static final int black = 2131099681;
        public static final int color_g_298 = 2131099698;
        public static final int color_red_c4 = 2131099699;
        public static final int color_y_8f = 2131099700;
        public static final int color_y_90 = 2131099701;
        public static final int color_y_92 = 2131099702;
        public static final int color_y_99 = 2131099703;
        public static final int color_y_a0 = 2131099704;
        public static final int purple_200 = 2131100231;
        public static final int purple_500 = 2131100232;
        public static final int purple_700 = 2131100233;
        public static final int teal_200 = 2131100247;
        public static final int teal_700 = 2131100248;
        public static final int white = 2131100256;
    }

    public static final class dimen {
        private dimen() {
        }

        public static final int activity_horizontal_margin = 2131165266;
        public static final int activity_vertical_margin = 2131165267;
        public static final int appbar_padding = 2131165268;
        public static final int appbar_padding_top = 2131165269;
        public static final int fab_margin = 2131165334;
        public static final int item_content_padding = 2131165345;
        public static final int list_padding_horizontal = 2131165349;
        public static final int ruler_img_height = 2131165753;
        public static final int ruler_size1 = 2131165754;
        public static final int ruler_size2 = 2131165755;
        public static final int text_size_12 = 2131165774;
        public static final int text_size_14 = 2131165775;
        public static final int text_size_16 = 2131165776;
        public static final int text_size_18 = 2131165777;
        public static final int text_size_20 = 2131165778;
        public static final int text_size_22 = 2131165779;
        public static final int text_size_24 = 2131165780;
        public static final int text_size_26 = 2131165781;
        public static final int text_size_28 = 2131165782;
        public static final int text_size_30 = 2131165783;
        public static final int text_size_32 = 2131165784;
        public static final int text_size_38 = 2131165785;
        public static final int ui_100dp = 2131165794;
        public static final int ui_10dp = 2131165795;
        public static final int ui_11dp = 2131165796;
        public static final int ui_120dp = 2131165797;
        public static final int ui_12dp = 2131165798;
        public static final int ui_13dp = 2131165799;
        public static final int ui_14dp = 2131165800;
        public static final int ui_15dp = 2131165801;
        public static final int ui_16dp = 2131165802;
        public static final int ui_170dp = 2131165803;
        public static final int ui_17dp = 2131165804;
        public static final int ui_180dp = 2131165805;
        public static final int ui_18dp = 2131165806;
        public static final int ui_19dp = 2131165807;
        public static final int ui_1dp = 2131165808;
        public static final int ui_200dp = 2131165809;
        public static final int ui_20dp = 2131165810;
        public static final int ui_21dp = 2131165811;
        public static final int ui_22dp = 2131165812;
        public static final int ui_23dp = 2131165813;
        public static final int ui_24dp = 2131165814;
        public static final int ui_25dp = 2131165815;
        public static final int ui_26dp = 2131165816;
        public static final int ui_27dp = 2131165817;
        public static final int ui_280dp = 2131165818;
        public static final int ui_28dp = 2131165819;
        public static final int ui_29dp = 2131165820;
        public static final int ui_2dp = 2131165821;
        public static final int ui_300dp = 2131165822;
        public static final int ui_30dp = 2131165823;
        public static final int ui_310dp = 2131165824;
        public static final int ui_31dp = 2131165825;
        public static final int ui_32dp = 2131165826;
        public static final int ui_3dp = 2131165827;
        public static final int ui_400dp = 2131165828;
        public static final int ui_40dp = 2131165829;
        public static final int ui_45dp = 2131165830;
        public static final int ui_4dp = 2131165831;
        public static final int ui_50dp = 2131165832;
        public static final int ui_55dp = 2131165833;
        public static final int ui_5dp = 2131165834;
        public static final int ui_60dp = 2131165835;
        public static final int ui_6dp = 2131165836;
        public static final int ui_70dp = 2131165837;
        public static final int ui_7dp = 2131165838;
        public static final int ui_80dp = 2131165839;
        public static final int ui_8dp = 2131165840;
        public static final int ui_9dp = 2131165841;
    }

    public static final class drawable {
        private drawable() {
        }

        public static final int divider_list = 2131230823;
        public static final int ic_dashboard_black_24dp = 2131230825;
        public static final int ic_home_black_24dp = 2131230826;
        public static final int ic_launcher_background = 2131230828;
        public static final int ic_launcher_foreground = 2131230829;
        public static final int ic_notifications_black_24dp = 2131230837;
        public static final int round_bg1 = 2131230882;
        public static final int round_bg2 = 2131230883;
        public static final int round_bg3 = 2131230884;
        public static final int scan_btn_bg = 2131230885;
        public static final int scan_btn_bg1 = 2131230886;
        public static final int scan_selector = 2131230887;
        public static final int shape_radius8_bg = 2131230888;
        public static final int square_b1 = 2131230889;
        public static final int square_b2 = 2131230890;
        public static final int square_b3 = 2131230891;
        public static final int square_b4 = 2131230892;
        public static final int square_b5 = 2131230893;
        public static final int square_b6 = 2131230894;
        public static final int square_b7 = 2131230895;
        public static final int switch_thumb = 2131230896;
        public static final int tabbar_device = 2131230897;
        public static final int tabbar_mine = 2131230898;
        public static final int tabbar_sport = 2131230899;
    }

    public static final class id {
        private id() {
        }

        public static final int about = 2131296270;
        public static final int arcView = 2131296340;
        public static final int bgg_view = 2131296352;
        public static final int blood_oxygen = 2131296354;
        public static final int btn_back = 2131296360;
        public static final int btn_set_goals = 2131296361;
        public static final int btn_unbind = 2131296362;
        public static final int calories = 2131296366;
        public static final int camera_preview_layout = 2131296367;
        public static final int cancle_button = 2131296370;
        public static final int cardView = 2131296371;
        public static final int cardView1 = 2131296372;
        public static final int cardView2 = 2131296373;
        public static final int cardView3 = 2131296374;
        public static final int cardView4 = 2131296375;
        public static final int card_view_blood_oxygen = 2131296376;
        public static final int card_view_heart_rate = 2131296377;
        public static final int chart_view = 2131296385;
        public static final int check_watch_face_other = 2131296386;
        public static final int container = 2131296405;
        public static final int content = 2131296406;
        public static final int device_list = 2131296430;
        public static final int divider4 = 2131296439;
        public static final int divider_middle = 2131296440;
        public static final int ed_name = 2131296454;
        public static final int et_name = 2131296462;
        public static final int goal_setting = 2131296481;
        public static final int gp_add_btn = 2131296483;
        public static final int gp_add_result = 2131296484;
        public static final int gp_no_result = 2131296485;
        public static final int gp_scan = 2131296486;
        public static final int heart_rate = 2131296494;
        public static final int hrrv = 2131296500;
        public static final int icon = 2131296501;
        public static final int icon_facebook = 2131296502;
        public static final int icon_qq = 2131296504;
        public static final int icon_twitter = 2131296505;
        public static final int icon_wechat = 2131296506;
        public static final int icon_whatsApp = 2131296507;
        public static final int imageView = 2131296512;
        public static final int imgView1 = 2131296513;
        public static final int imgView2 = 2131296514;
        public static final int imgView3 = 2131296515;
        public static final int iv = 2131296527;
        public static final int iv4 = 2131296528;
        public static final int iv_aboutsUs = 2131296529;
        public static final int iv_feedback = 2131296531;
        public static final int iv_goal = 2131296532;
        public static final int iv_header = 2131296533;
        public static final int iv_logo = 2131296534;
        public static final int iv_watch = 2131296535;
        public static final int iv_weather = 2131296536;
        public static final int leftBarrier = 2131296542;
        public static final int ll_gender = 2131296550;
        public static final int ll_height = 2131296551;
        public static final int ll_name = 2131296552;
        public static final int ll_photo_layout = 2131296553;
        public static final int ll_weight = 2131296554;
        public static final int loading = 2131296555;
        public static final int login = 2131296557;
        public static final int mobile_navigation = 2131296585;
        public static final int more = 2131296592;
        public static final int mrpView = 2131296594;
        public static final int nav_host_fragment_activity_main = 2131296620;
        public static final int nav_view = 2131296622;
        public static final int navigation_device = 2131296629;
        public static final int navigation_me = 2131296631;
        public static final int navigation_sport = 2131296632;
        public static final int num = 2131296644;
        public static final int num3 = 2131296645;
        public static final int num4 = 2131296646;
        public static final int num41 = 2131296647;
        public static final int num5 = 2131296648;
        public static final int num51 = 2131296649;
        public static final int password = 2131296664;
        public static final int person_info = 2131296670;
        public static final int rcv = 2131296679;
        public static final int rcv_view = 2131296680;
        public static final int rel_aboutsUs = 2131296682;
        public static final int rel_feedback = 2131296683;
        public static final int rel_goalSetting = 2131296684;
        public static final int rel_profile = 2131296685;
        public static final int result = 2131296686;
        public static final int rl_facebook = 2131296692;
        public static final int rl_other = 2131296693;
        public static final int rl_qq = 2131296694;
        public static final int rl_twitter = 2131296695;
        public static final int rl_wechat = 2131296696;
        public static final int rl_whatsApp = 2131296697;
        public static final int steps = 2131296760;
        public static final int sw_home = 2131296766;
        public static final int tabs = 2131296768;
        public static final int take_photo_button = 2131296782;
        public static final int tb_switch = 2131296783;
        public static final int tb_switch_facebook = 2131296784;
        public static final int tb_switch_qq = 2131296785;
        public static final int tb_switch_twitter = 2131296786;
        public static final int tb_switch_wechat = 2131296787;
        public static final int tb_switch_whatsApp = 2131296788;
        public static final int textView = 2131296800;
        public static final int title = 2131296812;
        public static final int title1 = 2131296813;
        public static final int title2 = 2131296814;
        public static final int title3 = 2131296815;
        public static final int tv1 = 2131296830;
        public static final int tv2 = 2131296831;
        public static final int tv3 = 2131296832;
        public static final int tv4 = 2131296833;
        public static final int tv5 = 2131296834;
        public static final int tv_add = 2131296835;
        public static final int tv_btn = 2131296836;
        public static final int tv_calories_content = 2131296837;
        public static final int tv_calories_num = 2131296838;
        public static final int tv_calories_num_p = 2131296839;
        public static final int tv_calories_title = 2131296840;
        public static final int tv_cancel = 2131296841;
        public static final int tv_card_content = 2131296842;
        public static final int tv_card_date = 2131296843;
        public static final int tv_card_num = 2131296844;
        public static final int tv_confirm = 2131296845;
        public static final int tv_date = 2131296846;
        public static final int tv_device_faces = 2131296847;
        public static final int tv_device_find = 2131296848;
        public static final int tv_device_mac = 2131296849;
        public static final int tv_device_name = 2131296850;
        public static final int tv_device_notity = 2131296851;
        public static final int tv_distance = 2131296852;
        public static final int tv_distance_content = 2131296853;
        public static final int tv_distance_title = 2131296854;
        public static final int tv_gender = 2131296855;
        public static final int tv_goal = 2131296856;
        public static final int tv_heart_rate_num = 2131296857;
        public static final int tv_heartval = 2131296858;
        public static final int tv_height = 2131296859;
        public static final int tv_home_date = 2131296860;
        public static final int tv_home_hi = 2131296861;
        public static final int tv_kcal = 2131296863;
        public static final int tv_measure = 2131296864;
        public static final int tv_nike_name = 2131296865;
        public static final int tv_no_result = 2131296866;
        public static final int tv_num = 2131296867;
        public static final int tv_num2 = 2131296868;
        public static final int tv_num3 = 2131296869;
        public static final int tv_num_p = 2131296870;
        public static final int tv_num_p2 = 2131296871;
        public static final int tv_num_p3 = 2131296872;
        public static final int tv_profile = 2131296873;
        public static final int tv_progress = 2131296874;
        public static final int tv_rate_me = 2131296875;
        public static final int tv_save = 2131296877;
        public static final int tv_step = 2131296878;
        public static final int tv_step_content = 2131296879;
        public static final int tv_step_title = 2131296880;
        public static final int tv_time_content = 2131296881;
        public static final int tv_time_title = 2131296882;
        public static final int tv_tips = 2131296883;
        public static final int tv_tips1 = 2131296884;
        public static final int tv_tips2 = 2131296885;
        public static final int tv_title = 2131296886;
        public static final int tv_title2 = 2131296887;
        public static final int tv_totalTime = 2131296888;
        public static final int tv_version = 2131296889;
        public static final int tv_week = 2131296890;
        public static final int tv_weight = 2131296891;
        public static final int txt_facebook = 2131296892;
        public static final int txt_other = 2131296893;
        public static final int txt_qq = 2131296894;
        public static final int txt_twitter = 2131296895;
        public static final int txt_wechat = 2131296896;
        public static final int txt_whatsApp = 2131296897;
        public static final int unit = 2131296900;
        public static final int unit3 = 2131296901;
        public static final int unit5 = 2131296902;
        public static final int username = 2131296906;
        public static final int vbo = 2131296907;
        public static final int view1 = 2131296909;
        public static final int view_blood_ruler = 2131296910;
        public static final int view_cpv = 2131296911;
        public static final int view_cpv_num = 2131296912;
        public static final int view_divider_bottom = 2131296913;
        public static final int view_divider_top = 2131296914;
        public static final int view_heart_rate_ruler = 2131296915;
        public static final int view_line_calories = 2131296916;
        public static final int view_line_distance = 2131296917;
        public static final int view_line_step = 2131296918;
        public static final int view_line_time = 2131296919;
        public static final int view_pager = 2131296921;
        public static final int view_rcv = 2131296922;
        public static final int viewholder_tag = 2131296927;
        public static final int watch_face = 2131296930;
        public static final int watch_face_list = 2131296931;
        public static final int wave_view = 2131296932;
        public static final int wheel_view = 2131296934;
    }

    public static final class layout {
        private layout() {
        }

        public static final int activity_about = 2131492892;
        public static final int activity_blood_oxygen = 2131492893;
        public static final int activity_calories = 2131492894;
        public static final int activity_camre_layout = 2131492895;
        public static final int activity_daily_goals_detail = 2131492896;
        public static final int activity_device_list = 2131492897;
        public static final int activity_goal_setting = 2131492898;
        public static final int activity_heart_rate = 2131492899;
        public static final int activity_login = 2131492900;
        public static final int activity_main = 2131492901;
        public static final int activity_notify = 2131492902;
        public static final int activity_person_info = 2131492903;
        public static final int activity_seeting_nick_name = 2131492904;
        public static final int activity_steps = 2131492905;
        public static final int activity_watch_face = 2131492906;
        public static final int activity_watch_face_list = 2131492907;
        public static final int camera_activity_main = 2131492908;
        public static final int dialog_wheel_view = 2131492926;
        public static final int fragment_about = 2131492927;
        public static final int fragment_blood_oxygen = 2131492928;
        public static final int fragment_calories = 2131492929;
        public static final int fragment_daily_goals_detail = 2131492930;
        public static final int fragment_device = 2131492931;
        public static final int fragment_device_list = 2131492932;
        public static final int fragment_goal_setting = 2131492933;
        public static final int fragment_heart_rate = 2131492934;
        public static final int fragment_home = 2131492935;
        public static final int fragment_me = 2131492936;
        public static final int fragment_month = 2131492937;
        public static final int fragment_person_info = 2131492938;
        public static final int fragment_steps = 2131492939;
        public static final int fragment_watch_face = 2131492940;
        public static final int fragment_watch_face_list = 2131492941;
        public static final int fragment_week = 2131492942;
        public static final int item1 = 2131492943;
        public static final int item2 = 2131492944;
        public static final int item3 = 2131492945;
        public static final int item4 = 2131492946;
        public static final int item41 = 2131492947;
        public static final int item5 = 2131492948;
        public static final int item51 = 2131492949;
        public static final int item_device_view = 2131492950;
        public static final int item_notification_view = 2131492951;
        public static final int item_watch_face = 2131492952;
        public static final int test = 2131493019;
        public static final int view_add_devices = 2131493035;
        public static final int view_blood_ruler = 2131493036;
        public static final int view_device_info = 2131493037;
        public static final int view_heart_rate_ruler = 2131493038;
    }

    public static final class menu {
        private menu() {
        }

        public static final int bottom_nav_menu = 2131558400;
        public static final int watch_face_check_menu = 2131558403;
    }

    public static final class mipmap {
        private mipmap() {
        }

        public static final int failed = 2131623936;
        public static final int flash_close = 2131623937;
        public static final int flash_open = 2131623938;
        public static final int icon_arrow_down = 2131623941;
        public static final int icon_blood_ox = 2131623942;
        public static final int icon_calories = 2131623943;
        public static final int icon_duoyun = 2131623944;
        public static final int icon_facebook = 2131623945;
        public static final int icon_find_watch = 2131623946;
        public static final int icon_font_cal = 2131623947;
        public static final int icon_heartrate = 2131623948;
        public static final int icon_home_back_progress = 2131623949;
        public static final int icon_home_cur_progress = 2131623950;
        public static final int icon_home_cycle = 2131623951;
        public static final int icon_home_cycle_small = 2131623952;
        public static final int icon_home_rate = 2131623953;
        public static final int icon_home_step = 2131623954;
        public static final int icon_home_step_pro = 2131623955;
        public static final int icon_img_1 = 2131623956;
        public static final int icon_img_2 = 2131623957;
        public static final int icon_img_3 = 2131623958;
        public static final int icon_img_4 = 2131623959;
        public static final int icon_logo = 2131623960;
        public static final int icon_mine_about = 2131623961;
        public static final int icon_mine_feedback = 2131623962;
        public static final int icon_mine_info = 2131623963;
        public static final int icon_mine_target = 2131623964;
        public static final int icon_place = 2131623965;
        public static final int icon_push = 2131623966;
        public static final int icon_qq = 2131623967;
        public static final int icon_rain = 2131623968;
        public static final int icon_return_black = 2131623969;
        public static final int icon_right_arrow = 2131623970;
        public static final int icon_sleep_line = 2131623971;
        public static final int icon_snow = 2131623972;
        public static final int icon_step_line_circle = 2131623973;
        public static final int icon_tabbar_device_normal = 2131623974;
        public static final int icon_tabbar_device_selected = 2131623975;
        public static final int icon_tabbar_sport_normal = 2131623976;
        public static final int icon_tabbar_sport_selected = 2131623977;
        public static final int icon_take_photo = 2131623978;
        public static final int icon_time = 2131623979;
        public static final int icon_twitter = 2131623980;
        public static final int icon_watch = 2131623981;
        public static final int icon_watch_clock = 2131623982;
        public static final int icon_weather_shine = 2131623983;
        public static final int icon_wechat = 2131623984;
        public static final int icon_whatsapp = 2131623985;
        public static final int images_info = 2131623986;
        public static final int iv_cancle = 2131623987;
        public static final int success = 2131623988;
        public static final int tabbar_mine_normal = 2131623989;
        public static final int tabbar_mine_selected = 2131623990;
        public static final int take_button = 2131623991;
    }

    public static final class navigation {
        private navigation() {
        }

        public static final int mobile_navigation = 2131689472;
    }

    public static final class string {
        private string() {
        }

        public static final int NoConnection = 2131820544;
        public static final int Scan = 2131820545;
        public static final int Scanning = 2131820546;
        public static final int abouts_us = 2131820574;
        public static final int action_sign_in = 2131820575;
        public static final int action_sign_in_short = 2131820576;
        public static final int add_device = 2131820577;
        public static final int app_name = 2131820579;
        public static final int blood_oxygen = 2131820581;
        public static final int bt_close = 2131820584;
        public static final int calories = 2131820585;
        public static final int calories_target = 2131820586;
        public static final int cancel = 2131820587;
        public static final int confirm = 2131820593;
        public static final int daily_goal_finish_rate = 2131820594;
        public static final int daily_goals = 2131820595;
        public static final int delete = 2131820596;
        public static final int distance = 2131820597;
        public static final int distance_target = 2131820598;
        public static final int dl_watch = 2131820599;
        public static final int dl_watch_fail = 2131820600;
        public static final int facebook_text = 2131820605;
        public static final int feedback = 2131820606;
        public static final int female = 2131820607;
        public static final int find_device = 2131820608;
        public static final int friday = 2131820609;
        public static final int gender = 2131820610;
        public static final int goal_setting = 2131820611;
        public static final int heart_des = 2131820612;
        public static final int heart_des_title = 2131820613;
        public static final int heart_rate = 2131820614;
        public static final int height = 2131820615;
        public static final int invalid_password = 2131820618;
        public static final int invalid_username = 2131820619;
        public static final int json_err = 2131820621;
        public static final int login = 2131820622;
        public static final int login_failed = 2131820623;
        public static final int male = 2131820649;
        public static final int measure_last_times = 2131820670;
        public static final int measuring = 2131820671;
        public static final int menu_other = 2131820672;
        public static final int monday = 2131820673;
        public static final int most_steps_this_week = 2131820674;
        public static final int network_err = 2131820713;
        public static final int nick_name = 2131820714;
        public static final int no_bt_auth = 2131820715;
        public static final int no_device = 2131820716;
        public static final int no_equipment = 2131820717;
        public static final int no_locate_auth = 2131820718;
        public static final int notify_message = 2131820719;
        public static final int other = 2131820720;
        public static final int progress = 2131820726;
        public static final int prompt_device_conn = 2131820727;
        public static final int prompt_email = 2131820728;
        public static final int prompt_password = 2131820729;
        public static final int qq_text = 2131820730;
        public static final int rate_us = 2131820731;
        public static final int read_more = 2131820732;
        public static final int recv_watch = 2131820733;
        public static final int saturday = 2131820734;
        public static final int save = 2131820735;
        public static final int search_again = 2131820736;
        public static final int set_goals = 2131820738;
        public static final int start_measure = 2131820739;
        public static final int step_target = 2131820741;
        public static final int steps = 2131820742;
        public static final int sunday = 2131820745;
        public static final int tab_month = 2131820746;
        public static final int tab_text_1 = 2131820747;
        public static final int tab_text_2 = 2131820748;
        public static final int tab_week = 2131820749;
        public static final int take_photo = 2131820750;
        public static final int target_calories = 2131820751;
        public static final int thursday = 2131820752;
        public static final int time_target = 2131820753;
        public static final int timeout = 2131820754;
        public static final int title_activity_login = 2131820755;
        public static final int title_activity_test = 2131820756;
        public static final int title_dashboard = 2131820757;
        public static final int title_home = 2131820758;
        public static final int title_notifications = 2131820759;
        public static final int today_steps = 2131820760;
        public static final int trans_watch_fail = 2131820761;
        public static final int tuesday = 2131820762;
        public static final int twitter_text = 2131820763;
        public static final int unbind = 2131820764;
        public static final int watch_face = 2131820765;
        public static final int wechat_text = 2131820766;
        public static final int wednesday = 2131820767;
        public static final int weight = 2131820768;
        public static final int welcome = 2131820769;
        public static final int whatsApp_text = 2131820770;
    }

    public static final class style {
        private style() {
        }

        public static final int Theme_AppHealth = 2131886581;
        public static final int Theme_AppHealth_AppBarOverlay = 2131886582;
        public static final int Theme_AppHealth_NoActionBar = 2131886583;
        public static final int Theme_AppHealth_PopupOverlay = 2131886584;
    }

    public static final class xml {
        private xml() {
        }

        public static final int backup_rules = 2132017152;
        public static final int data_extraction_rules = 2132017153;
        public static final int filepaths = 2132017154;
        public static final int network_security_config = 2132017155;
    }
}
