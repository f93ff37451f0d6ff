package com.dormedex.quexopaapp;

public final class R {
	public static final class attr {
		/**
		 * Specifies the size of an ad.
		 */
		public static final int adSize = 0x7f010000;
		/**
		 * Specifies a comma-separated list of valid ad sizes.
		 */
		public static final int adSizes = 0x7f010001;
		/**
		 * Specifies an ad unit ID.
		 */
		public static final int adUnitId = 0x7f010002;
		public static final int mapType = 0x7f010003;
		public static final int cameraBearing = 0x7f010004;
		public static final int cameraTargetLat = 0x7f010005;
		public static final int cameraTargetLng = 0x7f010006;
		public static final int cameraTilt = 0x7f010007;
		public static final int cameraZoom = 0x7f010008;
		public static final int uiCompass = 0x7f010009;
		public static final int uiRotateGestures = 0x7f01000a;
		public static final int uiScrollGestures = 0x7f01000b;
		public static final int uiTiltGestures = 0x7f01000c;
		public static final int uiZoomControls = 0x7f01000d;
		public static final int uiZoomGestures = 0x7f01000e;
		public static final int useViewLifecycle = 0x7f01000f;
		public static final int zOrderOnTop = 0x7f010010;
		/**
		 * Specifies whether or not the fragment should allow multiple friends
		 * to be selected or a single friend.
		 */
		public static final int multi_select = 0x7f010011;
		/**
		 * Specifies whether confirmation is presented before logout
		 */
		public static final int confirm_logout = 0x7f010012;
		/**
		 * Specifies whether user information will be fetched
		 */
		public static final int fetch_user_info = 0x7f010013;
		/**
		 * Specifies the text to use for the login button
		 */
		public static final int login_text = 0x7f010014;
		/**
		 * Specifies the text to use for the logout button
		 */
		public static final int logout_text = 0x7f010015;
		/**
		 * Specifies whether or not to show pictures of people in the list.
		 */
		public static final int show_pictures = 0x7f010016;
		public static final int extra_fields = 0x7f010017;
		/**
		 * Specifies whether or not to show a title bar for the picker.
		 */
		public static final int show_title_bar = 0x7f010018;
		public static final int title_text = 0x7f010019;
		public static final int done_button_text = 0x7f01001a;
		public static final int title_bar_background = 0x7f01001b;
		public static final int done_button_background = 0x7f01001c;
		/**
		 * Specifies the radius (in meters) around the location of interest to
		 * restrict search queries.
		 * 
		 */
		public static final int radius_in_meters = 0x7f01001d;
		/**
		 * Specifies the maximum number of results to request per search query.
		 * 
		 */
		public static final int results_limit = 0x7f01001e;
		/**
		 * Specifies the search query text to use to filter the place results
		 * returned by the Places API.
		 * 
		 */
		public static final int search_text = 0x7f01001f;
		/**
		 * Specifies whether or not to show a search box for the picker.
		 */
		public static final int show_search_box = 0x7f010020;
		public static final int preset_size = 0x7f010021;
		public static final int is_cropped = 0x7f010022;
	}

	public static final class dimen {
		public static final int com_facebook_picker_divider_width = 0x7f050000;
		public static final int activity_horizontal_margin = 0x7f050001;
		public static final int activity_vertical_margin = 0x7f050002;
		public static final int checkbox_padding = 0x7f050003;
		public static final int com_facebook_loginview_compound_drawable_padding = 0x7f050004;
		public static final int com_facebook_loginview_padding_bottom = 0x7f050005;
		public static final int com_facebook_loginview_padding_left = 0x7f050006;
		public static final int com_facebook_loginview_padding_right = 0x7f050007;
		public static final int com_facebook_loginview_padding_top = 0x7f050008;
		public static final int com_facebook_loginview_text_size = 0x7f050009;
		public static final int com_facebook_picker_place_image_size = 0x7f05000a;
		public static final int com_facebook_profilepictureview_preset_size_large = 0x7f05000b;
		public static final int com_facebook_profilepictureview_preset_size_normal = 0x7f05000c;
		public static final int com_facebook_profilepictureview_preset_size_small = 0x7f05000d;
		public static final int com_facebook_tooltip_horizontal_padding = 0x7f05000e;
		public static final int com_facebook_usersettingsfragment_profile_picture_height = 0x7f05000f;
		public static final int com_facebook_usersettingsfragment_profile_picture_width = 0x7f050010;
		public static final int forgot_password_dialog_message_padding = 0x7f050011;
		public static final int forgot_password_dialog_padding = 0x7f050012;
		public static final int profile_pic_max_size = 0x7f050013;
		public static final int slidingmenu_offset = 0x7f050014;
	}

	public static final class string {
		public static final int ABideE = 0x7f04001a;
		public static final int ADD_UPDATES = 0x7f04001b;
		public static final int CANCEL = 0x7f04001c;
		public static final int CFL = 0x7f04001d;
		public static final int CatE = 0x7f04001e;
		public static final int Catnotselected = 0x7f04001f;
		public static final int ChooseCat = 0x7f040020;
		public static final int Close = 0x7f040021;
		public static final int DupEmail = 0x7f040022;
		public static final int EDTE = 0x7f040023;
		public static final int FAddress = 0x7f040024;
		public static final int FCAddress = 0x7f040025;
		public static final int FetchCat = 0x7f040026;
		public static final int Login = 0x7f040027;
		public static final int Login2 = 0x7f040028;
		public static final int Loginheader = 0x7f040029;
		public static final int NameE = 0x7f04002a;
		public static final int Notregistered = 0x7f04002b;
		public static final int SAVE = 0x7f04002c;
		public static final int SDTE = 0x7f04002d;
		public static final int SF = 0x7f04002e;
		public static final int Sign = 0x7f04002f;
		public static final int Signup = 0x7f040030;
		public static final int Skip = 0x7f040031;
		public static final int TP = 0x7f040032;
		public static final int UpDupEmail = 0x7f040033;
		public static final int Welcome = 0x7f040034;
		public static final int Welcomebut1 = 0x7f040035;
		public static final int Welcomebut2 = 0x7f040036;
		public static final int Welcomebut3 = 0x7f040037;
		public static final int Welcomebut4 = 0x7f040038;
		public static final int Welcomebut5 = 0x7f040039;
		public static final int Welcomebut6 = 0x7f04003a;
		public static final int YesKey = 0x7f04003b;
		public static final int abouttest = 0x7f04003c;
		public static final int aboutus = 0x7f04003d;
		public static final int accept = 0x7f04003e;
		public static final int acceptext = 0x7f04003f;
		public static final int action_settings = 0x7f040040;
		public static final int additionalcomment = 0x7f040041;
		public static final int addphoto = 0x7f040042;
		public static final int address = 0x7f040043;
		public static final int ajoined = 0x7f040044;
		public static final int already_registered = 0x7f040045;
		public static final int app_name = 0x7f040046;
		public static final int auth_client_needs_enabling_title = 0x7f040000;
		public static final int auth_client_needs_installation_title = 0x7f040001;
		public static final int auth_client_needs_update_title = 0x7f040002;
		public static final int auth_client_play_services_err_notification_msg = 0x7f040003;
		public static final int auth_client_requested_by_msg = 0x7f040004;
		public static final int auth_client_using_bad_version_title = 0x7f040005;
		public static final int button_cancel = 0x7f040047;
		public static final int button_delete = 0x7f040048;
		public static final int button_save_contact = 0x7f040049;
		public static final int calendar = 0x7f04004a;
		public static final int cat = 0x7f04004b;
		public static final int changepwd = 0x7f04004c;
		public static final int choosecat = 0x7f04004d;
		public static final int com_facebook_choose_friends = 0x7f04004e;
		public static final int com_facebook_dialogloginactivity_ok_button = 0x7f04004f;
		public static final int com_facebook_internet_permission_error_message = 0x7f040050;
		public static final int com_facebook_internet_permission_error_title = 0x7f040051;
		public static final int com_facebook_loading = 0x7f040052;
		public static final int com_facebook_loginview_cancel_action = 0x7f040053;
		public static final int com_facebook_loginview_log_in_button = 0x7f040054;
		public static final int com_facebook_loginview_log_out_action = 0x7f040055;
		public static final int com_facebook_loginview_log_out_button = 0x7f040056;
		public static final int com_facebook_loginview_logged_in_as = 0x7f040057;
		public static final int com_facebook_loginview_logged_in_using_facebook = 0x7f040058;
		public static final int com_facebook_logo_content_description = 0x7f040059;
		public static final int com_facebook_nearby = 0x7f04005a;
		public static final int com_facebook_picker_done_button_text = 0x7f04005b;
		public static final int com_facebook_placepicker_subtitle_catetory_only_format = 0x7f04005c;
		public static final int com_facebook_placepicker_subtitle_format = 0x7f04005d;
		public static final int com_facebook_placepicker_subtitle_were_here_only_format = 0x7f04005e;
		public static final int com_facebook_requesterror_password_changed = 0x7f04005f;
		public static final int com_facebook_requesterror_permissions = 0x7f040060;
		public static final int com_facebook_requesterror_reconnect = 0x7f040061;
		public static final int com_facebook_requesterror_relogin = 0x7f040062;
		public static final int com_facebook_requesterror_web_login = 0x7f040063;
		public static final int com_facebook_tooltip_default = 0x7f040145;
		public static final int com_facebook_usersettingsfragment_log_in_button = 0x7f040064;
		public static final int com_facebook_usersettingsfragment_logged_in = 0x7f040065;
		public static final int com_facebook_usersettingsfragment_not_logged_in = 0x7f040066;
		public static final int common_google_play_services_enable_button = 0x7f040006;
		public static final int common_google_play_services_enable_text = 0x7f040007;
		public static final int common_google_play_services_enable_title = 0x7f040008;
		public static final int common_google_play_services_install_button = 0x7f040009;
		public static final int common_google_play_services_install_text_phone = 0x7f04000a;
		public static final int common_google_play_services_install_text_tablet = 0x7f04000b;
		public static final int common_google_play_services_install_title = 0x7f04000c;
		public static final int common_google_play_services_invalid_account_text = 0x7f04000d;
		public static final int common_google_play_services_invalid_account_title = 0x7f04000e;
		public static final int common_google_play_services_network_error_text = 0x7f04000f;
		public static final int common_google_play_services_network_error_title = 0x7f040010;
		public static final int common_google_play_services_unknown_issue = 0x7f040011;
		public static final int common_google_play_services_unsupported_date_text = 0x7f040012;
		public static final int common_google_play_services_unsupported_text = 0x7f040013;
		public static final int common_google_play_services_unsupported_title = 0x7f040014;
		public static final int common_google_play_services_update_button = 0x7f040015;
		public static final int common_google_play_services_update_text = 0x7f040016;
		public static final int common_google_play_services_update_title = 0x7f040017;
		public static final int common_signin_button_text = 0x7f040018;
		public static final int common_signin_button_text_long = 0x7f040019;
		public static final int confirm_message = 0x7f040067;
		public static final int confirm_title = 0x7f040068;
		public static final int confirmpwd = 0x7f040069;
		public static final int conpwd = 0x7f04006a;
		public static final int contentpolicy = 0x7f04006b;
		public static final int contentpolicys = 0x7f04006c;
		public static final int daddress = 0x7f04006d;
		public static final int date = 0x7f04006e;
		public static final int date2 = 0x7f04006f;
		public static final int desc = 0x7f040070;
		public static final int directions = 0x7f040071;
		public static final int directions2 = 0x7f040072;
		public static final int easy = 0x7f040073;
		public static final int easy2 = 0x7f040074;
		public static final int edetails = 0x7f040075;
		public static final int edit_profile_change_password = 0x7f040076;
		public static final int edit_profile_failed = 0x7f040077;
		public static final int edit_profile_hint_confirm_password = 0x7f040078;
		public static final int edit_profile_hint_password = 0x7f040079;
		public static final int edit_profile_progress = 0x7f04007a;
		public static final int edit_profile_success = 0x7f04007b;
		public static final int edit_profile_text_about = 0x7f04007c;
		public static final int edit_profile_text_address = 0x7f04007d;
		public static final int edit_profile_text_change_password_cancel = 0x7f04007e;
		public static final int edit_profile_text_change_password_okay = 0x7f04007f;
		public static final int edit_profile_text_dob = 0x7f040080;
		public static final int edit_profile_text_email = 0x7f040081;
		public static final int edit_profile_text_first_name = 0x7f040082;
		public static final int edit_profile_text_last_name = 0x7f040083;
		public static final int edit_profile_text_password_mismatch = 0x7f040084;
		public static final int edit_profile_text_save = 0x7f040085;
		public static final int email = 0x7f040086;
		public static final int error_config = 0x7f040087;
		public static final int error_message = 0x7f040088;
		public static final int eventname = 0x7f040089;
		public static final int eventrange = 0x7f04008a;
		public static final int events = 0x7f04008b;
		public static final int events2 = 0x7f04008c;
		public static final int exit2 = 0x7f04008d;
		public static final int favcat = 0x7f04008e;
		public static final int fb_app_id = 0x7f04008f;
		public static final int fbtext = 0x7f040090;
		public static final int findaddress = 0x7f040091;
		public static final int fname = 0x7f040092;
		public static final int forgot = 0x7f040093;
		public static final int forgotemail = 0x7f040094;
		public static final int gcm_deleted = 0x7f040095;
		public static final int gcm_error = 0x7f040096;
		public static final int gcm_message = 0x7f040097;
		public static final int gcm_recoverable_error = 0x7f040098;
		public static final int gcm_registered = 0x7f040099;
		public static final int gcm_unregistered = 0x7f04009a;
		public static final int googletext = 0x7f04009b;
		public static final int hello_world = 0x7f04009c;
		public static final int hikey = 0x7f04009d;
		public static final int hint_city = 0x7f04009e;
		public static final int hint_email = 0x7f04009f;
		public static final int hint_name = 0x7f0400a0;
		public static final int hint_phone = 0x7f0400a1;
		public static final int hint_state = 0x7f0400a2;
		public static final int hint_street = 0x7f0400a3;
		public static final int hint_zip = 0x7f0400a4;
		public static final int howmany = 0x7f0400a5;
		public static final int ilikeit = 0x7f0400a6;
		public static final int invited = 0x7f0400a7;
		public static final int joinevent = 0x7f0400a8;
		public static final int label_city = 0x7f0400a9;
		public static final int label_email = 0x7f0400aa;
		public static final int label_name = 0x7f0400ab;
		public static final int label_phone = 0x7f0400ac;
		public static final int label_state = 0x7f0400ad;
		public static final int label_street = 0x7f0400ae;
		public static final int label_zip = 0x7f0400af;
		public static final int lname = 0x7f0400b0;
		public static final int location = 0x7f0400b1;
		public static final int login_hint_email = 0x7f0400b2;
		public static final int login_hint_forgot_password = 0x7f0400b3;
		public static final int login_hint_password = 0x7f0400b4;
		public static final int login_hint_tw_login = 0x7f0400b5;
		public static final int login_message_enter_email = 0x7f0400b6;
		public static final int login_message_enter_password = 0x7f0400b7;
		public static final int login_message_forgot_password = 0x7f0400b8;
		public static final int login_message_tw_login = 0x7f0400b9;
		public static final int login_progress_failure = 0x7f0400ba;
		public static final int login_progress_forgot_password = 0x7f0400bb;
		public static final int login_progress_forgot_password_failure = 0x7f0400bc;
		public static final int login_progress_forgot_password_success = 0x7f0400bd;
		public static final int login_progress_invalid = 0x7f0400be;
		public static final int login_progress_message = 0x7f0400bf;
		public static final int login_progress_success = 0x7f0400c0;
		public static final int login_progress_tw_login = 0x7f0400c1;
		public static final int login_progress_tw_login_failure = 0x7f0400c2;
		public static final int login_progress_tw_login_success = 0x7f0400c3;
		public static final int login_social_failure = 0x7f0400c4;
		public static final int login_social_twitter_page_failure = 0x7f0400c5;
		public static final int login_text_forgot_password = 0x7f0400c6;
		public static final int login_text_forgot_password_cancel = 0x7f0400c7;
		public static final int login_text_forgot_password_submit = 0x7f0400c8;
		public static final int login_text_signin = 0x7f0400c9;
		public static final int login_text_signin_facebook = 0x7f0400ca;
		public static final int login_text_signin_twitter = 0x7f0400cb;
		public static final int login_text_signup = 0x7f0400cc;
		public static final int login_text_tw_login_cancel = 0x7f0400cd;
		public static final int login_text_tw_login_submit = 0x7f0400ce;
		public static final int login_title_forgot_password = 0x7f0400cf;
		public static final int login_title_tw_login = 0x7f0400d0;
		public static final int logotext = 0x7f0400d1;
		public static final int logout = 0x7f0400d2;
		public static final int lorem = 0x7f0400d3;
		public static final int mainheading = 0x7f0400d4;
		public static final int menuitem_add = 0x7f0400d5;
		public static final int menuitem_delete = 0x7f0400d6;
		public static final int menuitem_edit = 0x7f0400d7;
		public static final int message_invalid_email_pattern = 0x7f0400d8;
		public static final int message_no_email = 0x7f0400d9;
		public static final int message_no_network_connection = 0x7f0400da;
		public static final int message_no_user_pass = 0x7f0400db;
		public static final int message_server_error = 0x7f0400dc;
		public static final int more = 0x7f0400dd;
		public static final int more2 = 0x7f0400de;
		public static final int myevents = 0x7f0400df;
		public static final int myevents2 = 0x7f0400e0;
		public static final int myprofile = 0x7f0400e1;
		public static final int newevent = 0x7f0400e2;
		public static final int newevent2 = 0x7f0400e3;
		public static final int neweventheading = 0x7f0400e4;
		public static final int neweventheading2 = 0x7f0400e5;
		public static final int newpwd = 0x7f0400e6;
		public static final int no_contacts = 0x7f0400e7;
		public static final int nointernet = 0x7f0400e8;
		public static final int nonet = 0x7f0400e9;
		public static final int ok = 0x7f0400ea;
		public static final int oldpwd = 0x7f0400eb;
		public static final int onetext = 0x7f0400ec;
		public static final int options_clear = 0x7f0400ed;
		public static final int options_exit = 0x7f0400ee;
		public static final int options_register = 0x7f0400ef;
		public static final int options_unregister = 0x7f0400f0;
		public static final int or = 0x7f0400f1;
		public static final int panama = 0x7f0400f2;
		public static final int password = 0x7f0400f3;
		public static final int peek = 0x7f0400f4;
		public static final int please_wait = 0x7f0400f5;
		public static final int privacy = 0x7f0400f6;
		public static final int privacypolicy = 0x7f0400f7;
		public static final int profile = 0x7f0400f8;
		public static final int quidlink = 0x7f0400f9;
		public static final int radio_agree = 0x7f0400fa;
		public static final int radio_company = 0x7f0400fb;
		public static final int radio_personal = 0x7f0400fc;
		public static final int radio_private = 0x7f0400fd;
		public static final int radio_public = 0x7f0400fe;
		public static final int register_message_enter_confirm_password = 0x7f0400ff;
		public static final int register_message_enter_email = 0x7f040100;
		public static final int register_message_enter_firstname = 0x7f040101;
		public static final int register_message_enter_lastname = 0x7f040102;
		public static final int register_message_enter_password = 0x7f040103;
		public static final int register_message_invalid = 0x7f040104;
		public static final int register_message_invalid_email = 0x7f040105;
		public static final int register_message_password_mismatch = 0x7f040106;
		public static final int register_message_progress = 0x7f040107;
		public static final int register_message_progress_failure = 0x7f040108;
		public static final int register_message_progress_success = 0x7f040109;
		public static final int register_progress_title = 0x7f04010a;
		public static final int register_title_progress_success = 0x7f04010b;
		public static final int results = 0x7f04010c;
		public static final int root_url = 0x7f04010d;
		public static final int search = 0x7f04010e;
		public static final int search2 = 0x7f04010f;
		public static final int searchbyevents = 0x7f040110;
		public static final int send = 0x7f040111;
		public static final int sendadd = 0x7f040112;
		public static final int sendm = 0x7f040113;
		public static final int sendv = 0x7f040114;
		public static final int server_register_error = 0x7f040115;
		public static final int server_registered = 0x7f040116;
		public static final int server_registering = 0x7f040117;
		public static final int server_unregister_error = 0x7f040118;
		public static final int server_unregistered = 0x7f040119;
		public static final int settings = 0x7f04011a;
		public static final int settings2 = 0x7f04011b;
		public static final int share = 0x7f04011c;
		public static final int share2 = 0x7f04011d;
		public static final int sresult = 0x7f04011e;
		public static final int submit = 0x7f04011f;
		public static final int swipetext = 0x7f040120;
		public static final int takeme = 0x7f040121;
		public static final int thankyou = 0x7f040122;
		public static final int time = 0x7f040123;
		public static final int time2 = 0x7f040124;
		public static final int totalinvites = 0x7f040125;
		public static final int tweettext = 0x7f040126;
		public static final int twotext = 0x7f040127;
		public static final int uname = 0x7f040128;
		public static final int uploadimage = 0x7f040129;
		public static final int url_add_recent_visitor = 0x7f04012a;
		public static final int url_base = 0x7f04012b;
		public static final int url_category = 0x7f04012c;
		public static final int url_delete_review = 0x7f04012d;
		public static final int url_edit_profile = 0x7f04012e;
		public static final int url_follow_user = 0x7f04012f;
		public static final int url_forgot_password = 0x7f040130;
		public static final int url_get_clubs = 0x7f040131;
		public static final int url_get_comments = 0x7f040132;
		public static final int url_get_event_details = 0x7f040133;
		public static final int url_get_events = 0x7f040134;
		public static final int url_get_favorites = 0x7f040135;
		public static final int url_get_multimedia = 0x7f040136;
		public static final int url_get_recent_visitors = 0x7f040137;
		public static final int url_get_user_profile = 0x7f040138;
		public static final int url_get_user_reviews = 0x7f040139;
		public static final int url_login = 0x7f04013a;
		public static final int url_mark_favorite = 0x7f04013b;
		public static final int url_post_comment = 0x7f04013c;
		public static final int url_post_review = 0x7f04013d;
		public static final int url_register = 0x7f04013e;
		public static final int usepolicy = 0x7f04013f;
		public static final int usepolicys = 0x7f040140;
		public static final int welcome2 = 0x7f040141;
		public static final int welcome3 = 0x7f040142;
		public static final int welcomedesc = 0x7f040143;
		public static final int welcomedesc2 = 0x7f040144;
	}

	public static final class menu {
		public static final int fragment_contact_list_menu = 0x7f090000;
		public static final int fragment_details_menu = 0x7f090001;
		public static final int main = 0x7f090002;
	}

	public static final class layout {
		public static final int activity_about = 0x7f030000;
		public static final int activity_addressbook = 0x7f030001;
		public static final int activity_currentevent = 0x7f030002;
		public static final int activity_direction = 0x7f030003;
		public static final int activity_event = 0x7f030004;
		public static final int activity_eventclickon = 0x7f030005;
		public static final int activity_eventdesc = 0x7f030006;
		public static final int activity_eventdescnext = 0x7f030007;
		public static final int activity_login = 0x7f030008;
		public static final int activity_main = 0x7f030009;
		public static final int activity_more = 0x7f03000a;
		public static final int activity_myevent = 0x7f03000b;
		public static final int activity_newevent = 0x7f03000c;
		public static final int activity_peek = 0x7f03000d;
		public static final int activity_privacy = 0x7f03000e;
		public static final int activity_profile = 0x7f03000f;
		public static final int activity_search = 0x7f030010;
		public static final int activity_settings = 0x7f030011;
		public static final int activity_signup = 0x7f030012;
		public static final int activity_splash = 0x7f030013;
		public static final int activity_splash_es = 0x7f030014;
		public static final int activity_takeme = 0x7f030015;
		public static final int activity_welcome = 0x7f030016;
		public static final int add_manual_list = 0x7f030017;
		public static final int add_manual_list_row = 0x7f030018;
		public static final int add_update = 0x7f030019;
		public static final int addressbook = 0x7f03001a;
		public static final int changepwddialog = 0x7f03001b;
		public static final int choosecategory = 0x7f03001c;
		public static final int choosecategoryview = 0x7f03001d;
		public static final int com_facebook_friendpickerfragment = 0x7f03001e;
		public static final int com_facebook_login_activity_layout = 0x7f03001f;
		public static final int com_facebook_picker_activity_circle_row = 0x7f030020;
		public static final int com_facebook_picker_checkbox = 0x7f030021;
		public static final int com_facebook_picker_image = 0x7f030022;
		public static final int com_facebook_picker_list_row = 0x7f030023;
		public static final int com_facebook_picker_list_section_header = 0x7f030024;
		public static final int com_facebook_picker_search_box = 0x7f030025;
		public static final int com_facebook_picker_title_bar = 0x7f030026;
		public static final int com_facebook_picker_title_bar_stub = 0x7f030027;
		public static final int com_facebook_placepickerfragment = 0x7f030028;
		public static final int com_facebook_placepickerfragment_list_row = 0x7f030029;
		public static final int com_facebook_search_bar_layout = 0x7f03002a;
		public static final int com_facebook_tooltip_bubble = 0x7f03002b;
		public static final int com_facebook_usersettingsfragment = 0x7f03002c;
		public static final int contentpolicy = 0x7f03002d;
		public static final int footer = 0x7f03002e;
		public static final int fragment_add_edit = 0x7f03002f;
		public static final int fragment_details = 0x7f030030;
		public static final int fragment_page = 0x7f030031;
		public static final int header = 0x7f030032;
		public static final int item_image = 0x7f030033;
		public static final int list = 0x7f030034;
		public static final int list_row = 0x7f030035;
		public static final int peekrow = 0x7f030036;
		public static final int prompts = 0x7f030037;
		public static final int promptstw = 0x7f030038;
		public static final int row_address = 0x7f030039;
		public static final int searchlistrow = 0x7f03003a;
		public static final int simple_row = 0x7f03003b;
		public static final int simple_spinner_dropdown_item = 0x7f03003c;
		public static final int spinner_view = 0x7f03003d;
		public static final int usepolicy = 0x7f03003e;
		public static final int webview = 0x7f03003f;
	}

	public static final class integer {
		public static final int google_play_services_version = 0x7f080000;
	}

	public static final class id {
		public static final int about = 0x7f0a0007;
		public static final int aboutx = 0x7f0a003e;
		public static final int action_add = 0x7f0a00d3;
		public static final int action_delete = 0x7f0a00d5;
		public static final int action_edit = 0x7f0a00d4;
		public static final int action_settings = 0x7f0a00d6;
		public static final int add = 0x7f0a00ca;
		public static final int addEditScrollView = 0x7f0a00ad;
		public static final int address = 0x7f0a0048;
		public static final int addresss = 0x7f0a0018;
		public static final int authButton = 0x7f0a0024;
		public static final int back = 0x7f0a00c7;
		public static final int backlayout = 0x7f0a007d;
		public static final int backlayoutt = 0x7f0a007f;
		public static final int btnCapturePicture = 0x7f0a0043;
		public static final int button1 = 0x7f0a0034;
		public static final int button2 = 0x7f0a0033;
		public static final int cancel = 0x7f0a007e;
		public static final int categoryvalue = 0x7f0a0065;
		public static final int catname = 0x7f0a008d;
		public static final int catspin = 0x7f0a0046;
		public static final int changepwd = 0x7f0a005c;
		public static final int choosecat = 0x7f0a0064;
		public static final int choosecategory_list = 0x7f0a008b;
		public static final int cityEditText = 0x7f0a00b2;
		public static final int cityLabelTextView = 0x7f0a00bf;
		public static final int cityTextView = 0x7f0a00c0;
		public static final int com_facebook_body_frame = 0x7f0a00a0;
		public static final int com_facebook_button_xout = 0x7f0a00a2;
		public static final int com_facebook_login_activity_progress_bar = 0x7f0a0090;
		public static final int com_facebook_picker_activity_circle = 0x7f0a008f;
		public static final int com_facebook_picker_checkbox = 0x7f0a0092;
		public static final int com_facebook_picker_checkbox_stub = 0x7f0a0096;
		public static final int com_facebook_picker_divider = 0x7f0a009a;
		public static final int com_facebook_picker_done_button = 0x7f0a0099;
		public static final int com_facebook_picker_image = 0x7f0a0093;
		public static final int com_facebook_picker_list_section_header = 0x7f0a0097;
		public static final int com_facebook_picker_list_view = 0x7f0a008e;
		public static final int com_facebook_picker_profile_pic_stub = 0x7f0a0094;
		public static final int com_facebook_picker_row_activity_circle = 0x7f0a0091;
		public static final int com_facebook_picker_search_text = 0x7f0a009f;
		public static final int com_facebook_picker_title = 0x7f0a0095;
		public static final int com_facebook_picker_title_bar = 0x7f0a009c;
		public static final int com_facebook_picker_title_bar_stub = 0x7f0a009b;
		public static final int com_facebook_picker_top_bar = 0x7f0a0098;
		public static final int com_facebook_search_bar_view = 0x7f0a009e;
		public static final int com_facebook_tooltip_bubble_view_bottom_pointer = 0x7f0a00a4;
		public static final int com_facebook_tooltip_bubble_view_text_body = 0x7f0a00a3;
		public static final int com_facebook_tooltip_bubble_view_top_pointer = 0x7f0a00a1;
		public static final int com_facebook_usersettingsfragment_login_button = 0x7f0a00a7;
		public static final int com_facebook_usersettingsfragment_logo_image = 0x7f0a00a5;
		public static final int com_facebook_usersettingsfragment_profile_name = 0x7f0a00a6;
		public static final int comaddress = 0x7f0a0068;
		public static final int comment = 0x7f0a004b;
		public static final int conpwd = 0x7f0a008a;
		public static final int contactListFragment = 0x7f0a000a;
		public static final int container = 0x7f0a000f;
		public static final int contentp = 0x7f0a003d;
		public static final int date = 0x7f0a0019;
		public static final int desc = 0x7f0a0049;
		public static final int detailsScrollView = 0x7f0a00b6;
		public static final int directionlist = 0x7f0a0011;
		public static final int directionsbtn = 0x7f0a0012;
		public static final int editTextDialogUserInput = 0x7f0a00cb;
		public static final int email = 0x7f0a005a;
		public static final int emailEditText = 0x7f0a00b0;
		public static final int emailLabelTextView = 0x7f0a00bb;
		public static final int emailTextView = 0x7f0a00bc;
		public static final int enddate = 0x7f0a001b;
		public static final int endtime = 0x7f0a001c;
		public static final int event = 0x7f0a00a9;
		public static final int eventcom = 0x7f0a001e;
		public static final int eventdesc = 0x7f0a001d;
		public static final int eventdesc2 = 0x7f0a0016;
		public static final int eventrange = 0x7f0a0063;
		public static final int exittext = 0x7f0a00c6;
		public static final int fbicon = 0x7f0a0050;
		public static final int findaddress = 0x7f0a0035;
		public static final int first_name = 0x7f0a0081;
		public static final int fname = 0x7f0a0058;
		public static final int forgot = 0x7f0a002d;
		public static final int fragmentContainer = 0x7f0a0008;
		public static final int frameLayout1 = 0x7f0a0056;
		public static final int headertitle = 0x7f0a007c;
		public static final int horizonscroll = 0x7f0a000e;
		public static final int howmany = 0x7f0a0060;
		public static final int hybrid = 0x7f0a0000;
		public static final int im = 0x7f0a008c;
		public static final int image = 0x7f0a00c5;
		public static final int imageView1 = 0x7f0a005f;
		public static final int img = 0x7f0a00c9;
		public static final int imgPreview = 0x7f0a0041;
		public static final int img_thumb = 0x7f0a0010;
		public static final int iv_up_arrow = 0x7f0a0031;
		public static final int joineventbtn = 0x7f0a0014;
		public static final int large = 0x7f0a0005;
		public static final int last_name = 0x7f0a0082;
		public static final int layout_root = 0x7f0a0084;
		public static final int linearLayout = 0x7f0a006c;
		public static final int linearLayout1 = 0x7f0a006a;
		public static final int linearLayout2 = 0x7f0a006b;
		public static final int listVuew_addressBook = 0x7f0a0009;
		public static final int lname = 0x7f0a0059;
		public static final int location = 0x7f0a0047;
		public static final int locations = 0x7f0a0017;
		public static final int login = 0x7f0a002c;
		public static final int loginwithfb = 0x7f0a0023;
		public static final int loginwithgoogleplus = 0x7f0a0027;
		public static final int loginwithgoogleplus1 = 0x7f0a0028;
		public static final int loginwithtweet = 0x7f0a001f;
		public static final int loginwithtweet1 = 0x7f0a0026;
		public static final int loginwithtweet_image = 0x7f0a0025;
		public static final int lst_contacts = 0x7f0a0083;
		public static final int lv = 0x7f0a00c8;
		public static final int mainheader = 0x7f0a007b;
		public static final int manda = 0x7f0a0051;
		public static final int map = 0x7f0a000d;
		public static final int msg = 0x7f0a0085;
		public static final int myevent = 0x7f0a00aa;
		public static final int myeventlist = 0x7f0a003f;
		public static final int name = 0x7f0a0045;
		public static final int nameEditText = 0x7f0a00ae;
		public static final int nameLabelTextView = 0x7f0a00b7;
		public static final int nameTextView = 0x7f0a00b8;
		public static final int neweventbtn = 0x7f0a0040;
		public static final int newpwd = 0x7f0a0089;
		public static final int none = 0x7f0a0001;
		public static final int normal = 0x7f0a0002;
		public static final int oldpwd = 0x7f0a0088;
		public static final int onetext = 0x7f0a000c;
		public static final int or = 0x7f0a0029;
		public static final int or1 = 0x7f0a002e;
		public static final int phoneEditText = 0x7f0a00af;
		public static final int phoneLabelTextView = 0x7f0a00b9;
		public static final int phoneTextView = 0x7f0a00ba;
		public static final int picker_subtitle = 0x7f0a009d;
		public static final int policy = 0x7f0a0066;
		public static final int policyf = 0x7f0a0067;
		public static final int profile = 0x7f0a00ac;
		public static final int profile_image = 0x7f0a0057;
		public static final int profilep = 0x7f0a0037;
		public static final int progress = 0x7f0a00d0;
		public static final int progressBar1 = 0x7f0a005d;
		public static final int progress_text = 0x7f0a00d1;
		public static final int pti1 = 0x7f0a006e;
		public static final int pti2 = 0x7f0a0070;
		public static final int pti3 = 0x7f0a0072;
		public static final int pti4 = 0x7f0a0074;
		public static final int pti5 = 0x7f0a0076;
		public static final int pti6 = 0x7f0a0078;
		public static final int pwd = 0x7f0a002b;
		public static final int radiocompany = 0x7f0a004e;
		public static final int radiopersonal = 0x7f0a004d;
		public static final int radioset3 = 0x7f0a004c;
		public static final int range = 0x7f0a0062;
		public static final int rightPaneContainer = 0x7f0a000b;
		public static final int rl_footer = 0x7f0a0030;
		public static final int rowTextView = 0x7f0a00cf;
		public static final int satellite = 0x7f0a0003;
		public static final int save = 0x7f0a0080;
		public static final int saveContactButton = 0x7f0a00b5;
		public static final int search = 0x7f0a00a8;
		public static final int searchedit = 0x7f0a005e;
		public static final int searchlimit = 0x7f0a0061;
		public static final int searchlistview = 0x7f0a0053;
		public static final int send = 0x7f0a0052;
		public static final int setting = 0x7f0a00ab;
		public static final int share2 = 0x7f0a0020;
		public static final int sharegroup = 0x7f0a004f;
		public static final int show_name = 0x7f0a0054;
		public static final int show_result = 0x7f0a0055;
		public static final int signup = 0x7f0a0032;
		public static final int signupnew = 0x7f0a0069;
		public static final int skip = 0x7f0a002f;
		public static final int small = 0x7f0a0006;
		public static final int stateEditText = 0x7f0a00b3;
		public static final int stateLabelTextView = 0x7f0a00c1;
		public static final int stateTextView = 0x7f0a00c2;
		public static final int streetEditText = 0x7f0a00b1;
		public static final int streetLabelTextView = 0x7f0a00bd;
		public static final int streetTextView = 0x7f0a00be;
		public static final int submit = 0x7f0a005b;
		public static final int takemebtn = 0x7f0a0013;
		public static final int takemebtn1 = 0x7f0a0021;
		public static final int takemebtn2 = 0x7f0a0022;
		public static final int terrain = 0x7f0a0004;
		public static final int textView1 = 0x7f0a0087;
		public static final int text_imageCount = 0x7f0a0044;
		public static final int text_imageCount2 = 0x7f0a0042;
		public static final int texty1 = 0x7f0a006d;
		public static final int time = 0x7f0a001a;
		public static final int title = 0x7f0a0036;
		public static final int title2 = 0x7f0a0015;
		public static final int title3 = 0x7f0a0038;
		public static final int title4 = 0x7f0a0039;
		public static final int title5 = 0x7f0a003b;
		public static final int title6 = 0x7f0a003c;
		public static final int totalinvites = 0x7f0a004a;
		public static final int tv_email = 0x7f0a00ce;
		public static final int tv_name = 0x7f0a00cc;
		public static final int tv_phone = 0x7f0a00cd;
		public static final int txt1 = 0x7f0a006f;
		public static final int txt2 = 0x7f0a0071;
		public static final int txt3 = 0x7f0a0073;
		public static final int txt4 = 0x7f0a0075;
		public static final int txt5 = 0x7f0a0077;
		public static final int txt6 = 0x7f0a0079;
		public static final int uname = 0x7f0a002a;
		public static final int usep = 0x7f0a003a;
		public static final int view1 = 0x7f0a0086;
		public static final int webview = 0x7f0a00d2;
		public static final int welcomead = 0x7f0a007a;
		public static final int zipEditText = 0x7f0a00b4;
		public static final int zipLabelTextView = 0x7f0a00c3;
		public static final int zipTextView = 0x7f0a00c4;
	}

	public static final class drawable {
		public static final int accept = 0x7f020000;
		public static final int ad = 0x7f020001;
		public static final int add = 0x7f020002;
		public static final int address = 0x7f020003;
		public static final int arrow = 0x7f020004;
		public static final int avatar = 0x7f020005;
		public static final int bar = 0x7f020006;
		public static final int bg = 0x7f020007;
		public static final int bg2 = 0x7f020008;
		public static final int bg_i6p = 0x7f020009;
		public static final int biglogo = 0x7f02000a;
		public static final int bigmapfind = 0x7f02000b;
		public static final int black_button_i6p = 0x7f02000c;
		public static final int blackbox = 0x7f02000d;
		public static final int blackboxline = 0x7f02000e;
		public static final int blackboxmedium = 0x7f02000f;
		public static final int blackglow = 0x7f020010;
		public static final int button = 0x7f020011;
		public static final int button_effect = 0x7f020012;
		public static final int cal = 0x7f020013;
		public static final int calender = 0x7f020014;
		public static final int camera = 0x7f020015;
		public static final int cameras = 0x7f020016;
		public static final int cat_with_arrow = 0x7f020017;
		public static final int checkbox_deselect = 0x7f020018;
		public static final int checkbox_select = 0x7f020019;
		public static final int com_facebook_button_blue = 0x7f02001a;
		public static final int com_facebook_button_blue_focused = 0x7f02001b;
		public static final int com_facebook_button_blue_normal = 0x7f02001c;
		public static final int com_facebook_button_blue_pressed = 0x7f02001d;
		public static final int com_facebook_button_check = 0x7f02001e;
		public static final int com_facebook_button_check_off = 0x7f02001f;
		public static final int com_facebook_button_check_on = 0x7f020020;
		public static final int com_facebook_button_grey_focused = 0x7f020021;
		public static final int com_facebook_button_grey_normal = 0x7f020022;
		public static final int com_facebook_button_grey_pressed = 0x7f020023;
		public static final int com_facebook_close = 0x7f020024;
		public static final int com_facebook_inverse_icon = 0x7f020025;
		public static final int com_facebook_list_divider = 0x7f020026;
		public static final int com_facebook_list_section_header_background = 0x7f020027;
		public static final int com_facebook_loginbutton_silver = 0x7f020028;
		public static final int com_facebook_logo = 0x7f020029;
		public static final int com_facebook_picker_default_separator_color = 0x7f0200cf;
		public static final int com_facebook_picker_item_background = 0x7f02002a;
		public static final int com_facebook_picker_list_focused = 0x7f02002b;
		public static final int com_facebook_picker_list_longpressed = 0x7f02002c;
		public static final int com_facebook_picker_list_pressed = 0x7f02002d;
		public static final int com_facebook_picker_list_selector = 0x7f02002e;
		public static final int com_facebook_picker_list_selector_background_transition = 0x7f02002f;
		public static final int com_facebook_picker_list_selector_disabled = 0x7f020030;
		public static final int com_facebook_picker_magnifier = 0x7f020031;
		public static final int com_facebook_picker_top_button = 0x7f020032;
		public static final int com_facebook_place_default_icon = 0x7f020033;
		public static final int com_facebook_profile_default_icon = 0x7f020034;
		public static final int com_facebook_profile_picture_blank_portrait = 0x7f020035;
		public static final int com_facebook_profile_picture_blank_square = 0x7f020036;
		public static final int com_facebook_tooltip_black_background = 0x7f020037;
		public static final int com_facebook_tooltip_black_bottomnub = 0x7f020038;
		public static final int com_facebook_tooltip_black_topnub = 0x7f020039;
		public static final int com_facebook_tooltip_black_xout = 0x7f02003a;
		public static final int com_facebook_tooltip_blue_background = 0x7f02003b;
		public static final int com_facebook_tooltip_blue_bottomnub = 0x7f02003c;
		public static final int com_facebook_tooltip_blue_topnub = 0x7f02003d;
		public static final int com_facebook_tooltip_blue_xout = 0x7f02003e;
		public static final int com_facebook_top_background = 0x7f02003f;
		public static final int com_facebook_top_button = 0x7f020040;
		public static final int com_facebook_usersettingsfragment_background_gradient = 0x7f020041;
		public static final int common_signin_btn_icon_dark = 0x7f020042;
		public static final int common_signin_btn_icon_disabled_dark = 0x7f020043;
		public static final int common_signin_btn_icon_disabled_focus_dark = 0x7f020044;
		public static final int common_signin_btn_icon_disabled_focus_light = 0x7f020045;
		public static final int common_signin_btn_icon_disabled_light = 0x7f020046;
		public static final int common_signin_btn_icon_focus_dark = 0x7f020047;
		public static final int common_signin_btn_icon_focus_light = 0x7f020048;
		public static final int common_signin_btn_icon_light = 0x7f020049;
		public static final int common_signin_btn_icon_normal_dark = 0x7f02004a;
		public static final int common_signin_btn_icon_normal_light = 0x7f02004b;
		public static final int common_signin_btn_icon_pressed_dark = 0x7f02004c;
		public static final int common_signin_btn_icon_pressed_light = 0x7f02004d;
		public static final int common_signin_btn_text_dark = 0x7f02004e;
		public static final int common_signin_btn_text_disabled_dark = 0x7f02004f;
		public static final int common_signin_btn_text_disabled_focus_dark = 0x7f020050;
		public static final int common_signin_btn_text_disabled_focus_light = 0x7f020051;
		public static final int common_signin_btn_text_disabled_light = 0x7f020052;
		public static final int common_signin_btn_text_focus_dark = 0x7f020053;
		public static final int common_signin_btn_text_focus_light = 0x7f020054;
		public static final int common_signin_btn_text_light = 0x7f020055;
		public static final int common_signin_btn_text_normal_dark = 0x7f020056;
		public static final int common_signin_btn_text_normal_light = 0x7f020057;
		public static final int common_signin_btn_text_pressed_dark = 0x7f020058;
		public static final int common_signin_btn_text_pressed_light = 0x7f020059;
		public static final int content_policy = 0x7f02005a;
		public static final int customcheckbox = 0x7f02005b;
		public static final int dark_grey_box_i6p = 0x7f02005c;
		public static final int dark_grey_box_long_i6p = 0x7f02005d;
		public static final int dark_grey_box_short_i6p = 0x7f02005e;
		public static final int devider = 0x7f02005f;
		public static final int dropdown = 0x7f020060;
		public static final int dropdownbox = 0x7f020061;
		public static final int event = 0x7f020062;
		public static final int event_image = 0x7f020063;
		public static final int event_image2 = 0x7f020064;
		public static final int event_privet = 0x7f020065;
		public static final int event_public = 0x7f020066;
		public static final int eventbutton = 0x7f020067;
		public static final int facebook_6p = 0x7f020068;
		public static final int facebook_logo_i6p = 0x7f020069;
		public static final int favourite_img = 0x7f02006a;
		public static final int fb = 0x7f02006b;
		public static final int fb_login = 0x7f02006c;
		public static final int fbbox = 0x7f02006d;
		public static final int fbbtn = 0x7f02006e;
		public static final int fbdivider = 0x7f02006f;
		public static final int fbicon = 0x7f020070;
		public static final int g = 0x7f020071;
		public static final int gbtn = 0x7f020072;
		public static final int gmail = 0x7f020073;
		public static final int google_logo_i6p = 0x7f020074;
		public static final int googlebox = 0x7f020075;
		public static final int googleicon = 0x7f020076;
		public static final int gplus_6p = 0x7f020077;
		public static final int green_botton = 0x7f020078;
		public static final int green_box_large_i6p = 0x7f020079;
		public static final int green_box_small_i6p = 0x7f02007a;
		public static final int greenbutton = 0x7f02007b;
		public static final int grey_box1_i6p = 0x7f02007c;
		public static final int ic_launcher = 0x7f02007d;
		public static final int ic_plusone_medium_off_client = 0x7f02007e;
		public static final int ic_plusone_small_off_client = 0x7f02007f;
		public static final int ic_plusone_standard_off_client = 0x7f020080;
		public static final int ic_plusone_tall_off_client = 0x7f020081;
		public static final int input = 0x7f020082;
		public static final int inputfild = 0x7f020083;
		public static final int inputlong = 0x7f020084;
		public static final int inputmed = 0x7f020085;
		public static final int inputmedhalf = 0x7f020086;
		public static final int inputsmall = 0x7f020087;
		public static final int likebut = 0x7f020088;
		public static final int line = 0x7f020089;
		public static final int login_butto_black = 0x7f02008a;
		public static final int login_registration_botton_i6p = 0x7f02008b;
		public static final int loginbutton = 0x7f02008c;
		public static final int logo = 0x7f02008d;
		public static final int logo_i6p = 0x7f02008e;
		public static final int longdevider = 0x7f02008f;
		public static final int longgreenbutton = 0x7f020090;
		public static final int more = 0x7f020091;
		public static final int newevent = 0x7f020092;
		public static final int orange_bar = 0x7f020093;
		public static final int orange_botton = 0x7f020094;
		public static final int orange_ipad6 = 0x7f020095;
		public static final int orangebtn = 0x7f020096;
		public static final int orangebutton = 0x7f020097;
		public static final int orangedevider = 0x7f020098;
		public static final int orangeshare = 0x7f020099;
		public static final int orrange_button_i6p = 0x7f02009a;
		public static final int peek = 0x7f02009b;
		public static final int pinpoint_i6p = 0x7f02009c;
		public static final int placeholder1 = 0x7f02009d;
		public static final int pointer = 0x7f02009e;
		public static final int profile_image = 0x7f02009f;
		public static final int rectangle = 0x7f0200a0;
		public static final int right_arrow_i6p = 0x7f0200a1;
		public static final int rightarrow = 0x7f0200a2;
		public static final int search = 0x7f0200a3;
		public static final int search_box = 0x7f0200a4;
		public static final int search_icon = 0x7f0200a5;
		public static final int secondinput = 0x7f0200a6;
		public static final int selectedtab = 0x7f0200a7;
		public static final int selectedtab2 = 0x7f0200a8;
		public static final int settings = 0x7f0200a9;
		public static final int shaadowline = 0x7f0200aa;
		public static final int shadow = 0x7f0200ab;
		public static final int shadowdiv = 0x7f0200ac;
		public static final int shadowlist = 0x7f0200ad;
		public static final int signup_button = 0x7f0200ae;
		public static final int signup_button2 = 0x7f0200af;
		public static final int signup_button_2 = 0x7f0200b0;
		public static final int skip_signupbotton = 0x7f0200b1;
		public static final int skyadd = 0x7f0200b2;
		public static final int smallmapfin = 0x7f0200b3;
		public static final int smalltext = 0x7f0200b4;
		public static final int space_for_photo_i6p = 0x7f0200b5;
		public static final int space_for_photo_o_i6 = 0x7f0200b6;
		public static final int splash = 0x7f0200b7;
		public static final int splashes = 0x7f0200b8;
		public static final int swipe = 0x7f0200b9;
		public static final int swipe3 = 0x7f0200ba;
		public static final int swipe4 = 0x7f0200bb;
		public static final int swipe5 = 0x7f0200bc;
		public static final int textview_border = 0x7f0200bd;
		public static final int topbar = 0x7f0200be;
		public static final int toy_ipad = 0x7f0200bf;
		public static final int transparent = 0x7f0200c0;
		public static final int tweetdivider = 0x7f0200c1;
		public static final int tweeter = 0x7f0200c2;
		public static final int tweeterbox = 0x7f0200c3;
		public static final int twitter_6p = 0x7f0200c4;
		public static final int twitter_logo_i6p = 0x7f0200c5;
		public static final int unfavourite_image = 0x7f0200c6;
		public static final int upload_button_i6p = 0x7f0200c7;
		public static final int use_policy = 0x7f0200c8;
		public static final int user = 0x7f0200c9;
		public static final int userold = 0x7f0200ca;
		public static final int welcomebg = 0x7f0200cb;
		public static final int whitebg = 0x7f0200cc;
		public static final int whitebtn = 0x7f0200cd;
		public static final int whiteline = 0x7f0200ce;
	}

	public static final class color {
		public static final int com_facebook_blue = 0x7f070000;
		public static final int com_facebook_loginview_text_color = 0x7f070001;
		public static final int com_facebook_picker_search_bar_background = 0x7f070002;
		public static final int com_facebook_picker_search_bar_text = 0x7f070003;
		public static final int com_facebook_usersettingsfragment_connected_shadow_color = 0x7f070004;
		public static final int com_facebook_usersettingsfragment_connected_text_color = 0x7f070005;
		public static final int com_facebook_usersettingsfragment_not_connected_text_color = 0x7f070006;
		public static final int common_action_bar_splitter = 0x7f070007;
		public static final int common_signin_btn_dark_text_default = 0x7f070008;
		public static final int common_signin_btn_dark_text_disabled = 0x7f070009;
		public static final int common_signin_btn_dark_text_focused = 0x7f07000a;
		public static final int common_signin_btn_dark_text_pressed = 0x7f07000b;
		public static final int common_signin_btn_default_background = 0x7f07000c;
		public static final int common_signin_btn_light_text_default = 0x7f07000d;
		public static final int common_signin_btn_light_text_disabled = 0x7f07000e;
		public static final int common_signin_btn_light_text_focused = 0x7f07000f;
		public static final int common_signin_btn_light_text_pressed = 0x7f070010;
		public static final int common_signin_btn_text_dark = 0x7f070015;
		public static final int common_signin_btn_text_light = 0x7f070016;
		public static final int drop_back = 0x7f070011;
		public static final int drop_back2 = 0x7f070012;
		public static final int myGreenWithAlpha = 0x7f070013;
		public static final int orange = 0x7f070014;
	}

	public static final class style {
		public static final int AppBaseTheme = 0x7f060000;
		public static final int AppTheme = 0x7f060001;
		public static final int ContactLabelTextView = 0x7f060002;
		public static final int ContactTextView = 0x7f060003;
		public static final int FacebookLoginButton = 0x7f060004;
		public static final int com_facebook_loginview_default_style = 0x7f060005;
		public static final int com_facebook_loginview_silver_style = 0x7f060006;
		public static final int tooltip_bubble_text = 0x7f060007;
	}

	public static final class styleable {
		/**
		 * Attributes that can be used with a AdsAttrs. Includes the following
		 * declarations:
		 * <ul>
		 * <li>{@link #AdsAttrs_adSize com.dormedex.quexopaapp:adSize}</li>
		 * <li>{@link #AdsAttrs_adSizes com.dormedex.quexopaapp:adSizes}</li>
		 * <li>{@link #AdsAttrs_adUnitId com.dormedex.quexopaapp:adUnitId}
		 * </li>
		 * </ul>
		 */
		public static final int[] AdsAttrs = { 0x7f010000, 0x7f010001, 0x7f010002 };
		/**
		 * <p>
		 * This symbol is the offset where the {@link #adSize} attribute's value
		 * can be found in the {@link #AdsAttrs} array.
		 * 
		 * @attr description com.dormedex.quexopaapp:adSize Specifies
		 *       the size of an ad.
		 */
		public static final int AdsAttrs_adSize = 0;
		/**
		 * <p>
		 * This symbol is the offset where the {@link #adSizes} attribute's
		 * value can be found in the {@link #AdsAttrs} array.
		 * 
		 * @attr description com.dormedex.quexopaapp:adSizes Specifies
		 *       a comma-separated list of valid ad sizes.
		 */
		public static final int AdsAttrs_adSizes = 1;
		/**
		 * <p>
		 * This symbol is the offset where the {@link #adUnitId} attribute's
		 * value can be found in the {@link #AdsAttrs} array.
		 * 
		 * @attr description com.dormedex.quexopaapp:adUnitId
		 *       Specifies an ad unit ID.
		 */
		public static final int AdsAttrs_adUnitId = 2;
		/**
		 * Attributes that can be used with a MapAttrs. Includes the following
		 * declarations:
		 * <ul>
		 * <li>{@link #MapAttrs_cameraBearing com.dormedex.quexopaapp:cameraBearing}
		 * </li>
		 * <li>{@link #MapAttrs_cameraTargetLat com.dormedex.quexopaapp:cameraTargetLat}
		 * </li>
		 * <li>{@link #MapAttrs_cameraTargetLng com.dormedex.quexopaapp:cameraTargetLng}
		 * </li>
		 * <li>{@link #MapAttrs_cameraTilt com.dormedex.quexopaapp:cameraTilt}
		 * </li>
		 * <li>{@link #MapAttrs_cameraZoom com.dormedex.quexopaapp:cameraZoom}
		 * </li>
		 * <li>{@link #MapAttrs_mapType com.dormedex.quexopaapp:mapType}
		 * </li>
		 * <li>{@link #MapAttrs_uiCompass com.dormedex.quexopaapp:uiCompass}
		 * </li>
		 * <li>{@link #MapAttrs_uiRotateGestures com.dormedex.quexopaapp:uiRotateGestures}
		 * </li>
		 * <li>{@link #MapAttrs_uiScrollGestures com.dormedex.quexopaapp:uiScrollGestures}
		 * </li>
		 * <li>{@link #MapAttrs_uiTiltGestures com.dormedex.quexopaapp:uiTiltGestures}
		 * </li>
		 * <li>{@link #MapAttrs_uiZoomControls com.dormedex.quexopaapp:uiZoomControls}
		 * </li>
		 * <li>{@link #MapAttrs_uiZoomGestures com.dormedex.quexopaapp:uiZoomGestures}
		 * </li>
		 * <li>{@link #MapAttrs_useViewLifecycle com.dormedex.quexopaapp:useViewLifecycle}
		 * </li>
		 * <li>{@link #MapAttrs_zOrderOnTop com.dormedex.quexopaapp:zOrderOnTop}
		 * </li>
		 * </ul>
		 */
		public static final int[] MapAttrs = { 0x7f010003, 0x7f010004, 0x7f010005, 0x7f010006, 0x7f010007, 0x7f010008, 0x7f010009, 0x7f01000a, 0x7f01000b, 0x7f01000c, 0x7f01000d, 0x7f01000e, 0x7f01000f, 0x7f010010 };
		/**
		 * <p>
		 * This symbol is the offset where the {@link #cameraBearing} attribute's
		 * value can be found in the {@link #MapAttrs} array.
		 */
		public static final int MapAttrs_cameraBearing = 1;
		/**
		 * <p>
		 * This symbol is the offset where the {@link #cameraTargetLat}
		 * attribute's value can be found in the {@link #MapAttrs} array.
		 */
		public static final int MapAttrs_cameraTargetLat = 2;
		/**
		 * <p>
		 * This symbol is the offset where the {@link #cameraTargetLng}
		 * attribute's value can be found in the {@link #MapAttrs} array.
		 */
		public static final int MapAttrs_cameraTargetLng = 3;
		/**
		 * <p>
		 * This symbol is the offset where the {@link #cameraTilt} attribute's
		 * value can be found in the {@link #MapAttrs} array.
		 */
		public static final int MapAttrs_cameraTilt = 4;
		/**
		 * <p>
		 * This symbol is the offset where the {@link #cameraZoom} attribute's
		 * value can be found in the {@link #MapAttrs} array.
		 */
		public static final int MapAttrs_cameraZoom = 5;
		/**
		 * <p>
		 * This symbol is the offset where the {@link #mapType} attribute's value
		 * can be found in the {@link #MapAttrs} array.
		 */
		public static final int MapAttrs_mapType = 0;
		/**
		 * <p>
		 * This symbol is the offset where the {@link #uiCompass} attribute's
		 * value can be found in the {@link #MapAttrs} array.
		 */
		public static final int MapAttrs_uiCompass = 6;
		/**
		 * <p>
		 * This symbol is the offset where the {@link #uiRotateGestures}
		 * attribute's value can be found in the {@link #MapAttrs} array.
		 */
		public static final int MapAttrs_uiRotateGestures = 7;
		/**
		 * <p>
		 * This symbol is the offset where the {@link #uiScrollGestures}
		 * attribute's value can be found in the {@link #MapAttrs} array.
		 */
		public static final int MapAttrs_uiScrollGestures = 8;
		/**
		 * <p>
		 * This symbol is the offset where the {@link #uiTiltGestures} attribute's
		 * value can be found in the {@link #MapAttrs} array.
		 */
		public static final int MapAttrs_uiTiltGestures = 9;
		/**
		 * <p>
		 * This symbol is the offset where the {@link #uiZoomControls} attribute's
		 * value can be found in the {@link #MapAttrs} array.
		 */
		public static final int MapAttrs_uiZoomControls = 10;
		/**
		 * <p>
		 * This symbol is the offset where the {@link #uiZoomGestures} attribute's
		 * value can be found in the {@link #MapAttrs} array.
		 */
		public static final int MapAttrs_uiZoomGestures = 11;
		/**
		 * <p>
		 * This symbol is the offset where the {@link #useViewLifecycle}
		 * attribute's value can be found in the {@link #MapAttrs} array.
		 */
		public static final int MapAttrs_useViewLifecycle = 12;
		/**
		 * <p>
		 * This symbol is the offset where the {@link #zOrderOnTop} attribute's
		 * value can be found in the {@link #MapAttrs} array.
		 */
		public static final int MapAttrs_zOrderOnTop = 13;
		/**
		 * Attributes that can be used with a
		 * com_facebook_friend_picker_fragment. Includes the following
		 * declarations:
		 * <ul>
		 * <li>{@link #com_facebook_friend_picker_fragment_multi_select com.dormedex.quexopaapp:multi_select}
		 * </li>
		 * </ul>
		 */
		public static final int[] com_facebook_friend_picker_fragment = { 0x7f010011 };
		/**
		 * <p>
		 * This symbol is the offset where the {@link #multi_select} attribute's
		 * value can be found in the
		 * {@link #com_facebook_friend_picker_fragment} array.
		 * 
		 * @attr description
		 *       com.dormedex.quexopaapp:multi_select Specifies
		 *       whether or not the fragment should allow multiple friends to be
		 *       selected or a single friend.
		 */
		public static final int com_facebook_friend_picker_fragment_multi_select = 0;
		/**
		 * Attributes that can be used with a com_facebook_login_view. Includes
		 * the following declarations:
		 * <ul>
		 * <li>{@link #com_facebook_login_view_confirm_logout com.dormedex.quexopaapp:confirm_logout}
		 * </li>
		 * <li>{@link #com_facebook_login_view_fetch_user_info com.dormedex.quexopaapp:fetch_user_info}
		 * </li>
		 * <li>{@link #com_facebook_login_view_login_text com.dormedex.quexopaapp:login_text}
		 * </li>
		 * <li>{@link #com_facebook_login_view_logout_text com.dormedex.quexopaapp:logout_text}
		 * </li>
		 * </ul>
		 */
		public static final int[] com_facebook_login_view = { 0x7f010012, 0x7f010013, 0x7f010014, 0x7f010015 };
		/**
		 * <p>
		 * This symbol is the offset where the {@link #confirm_logout} attribute's
		 * value can be found in the {@link #com_facebook_login_view} array.
		 * 
		 * @attr description
		 *       com.dormedex.quexopaapp:confirm_logout Specifies
		 *       whether confirmation is presented before logout
		 */
		public static final int com_facebook_login_view_confirm_logout = 0;
		/**
		 * <p>
		 * This symbol is the offset where the {@link #fetch_user_info} attribute's
		 * value can be found in the {@link #com_facebook_login_view} array.
		 * 
		 * @attr description
		 *       com.dormedex.quexopaapp:fetch_user_info Specifies
		 *       whether user information will be fetched
		 */
		public static final int com_facebook_login_view_fetch_user_info = 1;
		/**
		 * <p>
		 * This symbol is the offset where the {@link #login_text} attribute's
		 * value can be found in the {@link #com_facebook_login_view} array.
		 * 
		 * @attr description com.dormedex.quexopaapp:login_text
		 *       Specifies the text to use for the login button
		 */
		public static final int com_facebook_login_view_login_text = 2;
		/**
		 * <p>
		 * This symbol is the offset where the {@link #logout_text} attribute's
		 * value can be found in the {@link #com_facebook_login_view} array.
		 * 
		 * @attr description com.dormedex.quexopaapp:logout_text
		 *       Specifies the text to use for the logout button
		 */
		public static final int com_facebook_login_view_logout_text = 3;
		/**
		 * Attributes that can be used with a
		 * com_facebook_picker_fragment. Includes the following declarations:
		 * <ul>
		 * <li>{@link #com_facebook_picker_fragment_done_button_background com.dormedex.quexopaapp:done_button_background}
		 * </li>
		 * <li>{@link #com_facebook_picker_fragment_done_button_text com.dormedex.quexopaapp:done_button_text}
		 * </li>
		 * <li>{@link #com_facebook_picker_fragment_extra_fields com.dormedex.quexopaapp:extra_fields}
		 * </li>
		 * <li>{@link #com_facebook_picker_fragment_show_pictures com.dormedex.quexopaapp:show_pictures}
		 * </li>
		 * <li>{@link #com_facebook_picker_fragment_show_title_bar com.dormedex.quexopaapp:show_title_bar}
		 * </li>
		 * <li>{@link #com_facebook_picker_fragment_title_bar_background com.dormedex.quexopaapp:title_bar_background}
		 * </li>
		 * <li>{@link #com_facebook_picker_fragment_title_text com.dormedex.quexopaapp:title_text}
		 * </li>
		 * </ul>
		 */
		public static final int[] com_facebook_picker_fragment = { 0x7f010016, 0x7f010017, 0x7f010018, 0x7f010019, 0x7f01001a, 0x7f01001b, 0x7f01001c };
		/**
		 * <p>
		 * This symbol is the offset where the {@link #done_button_background}
		 * attribute's value can be found in the {@link #com_facebook_picker_fragment} array.
		 * 
		 * @attr description com.dormedex.quexopaapp:done_button_background
		 *       Specifies a background for the done button.
		 */
		public static final int com_facebook_picker_fragment_done_button_background = 6;
		/**
		 * <p>
		 * This symbol is the offset where the {@link #done_button_text}
		 * attribute's value can be found in the {@link #com_facebook_picker_fragment}
		 * array.
		 * 
		 * @attr description com.dormedex.quexopaapp:done_button_text
		 *       Specifies the text to use for the picker Done button.
		 */
		public static final int com_facebook_picker_fragment_done_button_text = 4;
		/**
		 * <p>
		 * This symbol is the offset where the {@link #extra_fields} attribute's
		 * value can be found in the {@link #com_facebook_picker_fragment} array.
		 * 
		 * @attr description com.dormedex.quexopaapp:extra_fields
		 */
		public static final int com_facebook_picker_fragment_extra_fields = 1;
		/**
		 * <p>
		 * This symbol is the offset where the {@link #show_pictures} attribute's
		 * value can be found in the {@link #com_facebook_picker_fragment} array.
		 * 
		 * @attr description
		 *       com.dormedex.quexopaapp:show_pictures Specifies
		 *       whether or not to show pictures of people in the list.
		 */
		public static final int com_facebook_picker_fragment_show_pictures = 0;
		/**
		 * <p>
		 * This symbol is the offset where the {@link #show_title_bar} attribute's
		 * value can be found in the {@link #com_facebook_picker_fragment} array.
		 * 
		 * @attr description
		 *       com.dormedex.quexopaapp:show_title_bar Specifies
		 *       whether or not to show a title bar for the picker.
		 */
		public static final int com_facebook_picker_fragment_show_title_bar = 2;
		/**
		 * <p>
		 * This symbol is the offset where the {@link #title_bar_background}
		 * attribute's value can be found in the
		 * {@link #com_facebook_picker_fragment} array.
		 * 
		 * @attr description com.dormedex.quexopaapp:title_bar_background
		 *       Specifies a background for the title bar.
		 */
		public static final int com_facebook_picker_fragment_title_bar_background = 5;
		/**
		 * <p>
		 * This symbol is the offset where the {@link #title_text} attribute's
		 * value can be found in the {@link #com_facebook_picker_fragment} array.
		 * 
		 * @attr description com.dormedex.quexopaapp:title_text
		 *       Specifies the text to use for the picker title bar.
		 */
		public static final int com_facebook_picker_fragment_title_text = 3;
		/**
		 * Attributes that can be used with a
		 * com_facebook_place_picker_fragment. Includes the following
		 * declarations:
		 * <ul>
		 * <li>{@link #com_facebook_place_picker_fragment_radius_in_meters com.dormedex.quexopaapp:radius_in_meters}
		 * </li>
		 * <li>{@link #com_facebook_place_picker_fragment_results_limit com.dormedex.quexopaapp:results_limit}
		 * </li>
		 * <li>{@link #com_facebook_place_picker_fragment_search_text com.dormedex.quexopaapp:search_text}
		 * </li>
		 * <li>{@link #com_facebook_place_picker_fragment_show_search_box com.dormedex.quexopaapp:show_search_box}
		 * </li>
		 * </ul>
		 */
		public static final int[] com_facebook_place_picker_fragment = { 0x7f01001d, 0x7f01001e, 0x7f01001f, 0x7f010020 };
		/**
		 * <p>
		 * This symbol is the offset where the {@link #radius_in_meters}
		 * attribute's value can be found in the
		 * {@link #com_facebook_place_picker_fragment} array.
		 * 
		 * @attr description com.dormedex.quexopaapp:radius_in_meters
		 *       Specifies the radius (in meters) around the location of interest
		 *       to restrict search queries.
		 */
		public static final int com_facebook_place_picker_fragment_radius_in_meters = 0;
		/**
		 * <p>
		 * This symbol is the offset where the {@link #results_limit} attribute's
		 * value can be found in the
		 * {@link #com_facebook_place_picker_fragment} array.
		 * 
		 * @attr description com.dormedex.quexopaapp:results_limit
		 *       Specifies the maximum number of results to request per search
		 *       query.
		 */
		public static final int com_facebook_place_picker_fragment_results_limit = 1;
		/**
		 * <p>
		 * This symbol is the offset where the {@link #search_text} attribute's
		 * value can be found in the
		 * {@link #com_facebook_place_picker_fragment} array.
		 * 
		 * @attr description com.dormedex.quexopaapp:search_text
		 *       Specifies the search query text to use to filter the place
		 *       results returned by the Places API.
		 */
		public static final int com_facebook_place_picker_fragment_search_text = 2;
		/**
		 * <p>
		 * This symbol is the offset where the {@link #show_search_box}
		 * attribute's value can be found in the
		 * {@link #com_facebook_place_picker_fragment} array.
		 * 
		 * @attr description
		 *       com.dormedex.quexopaapp:show_search_box Specifies
		 *       whether or not to show a search box for the picker.
		 */
		public static final int com_facebook_place_picker_fragment_show_search_box = 3;
		/**
		 * Attributes that can be used with a
		 * com_facebook_profile_picture_view. Includes the following
		 * declarations:
		 * <ul>
		 * <li>{@link #com_facebook_profile_picture_view_is_cropped com.dormedex.quexopaapp:is_cropped}
		 * </li>
		 * <li>{@link #com_facebook_profile_picture_view_preset_size com.dormedex.quexopaapp:preset_size}
		 * </li>
		 * </ul>
		 */
		public static final int[] com_facebook_profile_picture_view = { 0x7f010021, 0x7f010022 };
		/**
		 * <p>
		 * This symbol is the offset where the {@link #is_cropped} attribute's
		 * value can be found in the {@link #com_facebook_profile_picture_view}
		 * array.
		 * 
		 * @attr description com.dormedex.quexopaapp:is_cropped
		 */
		public static final int com_facebook_profile_picture_view_is_cropped = 1;
		/**
		 * <p>
		 * This symbol is the offset where the {@link #preset_size} attribute's
		 * value can be found in the {@link #com_facebook_profile_picture_view}
		 * array.
		 * 
		 * @attr description com.dormedex.quexopaapp:preset_size
		 */
		public static final int com_facebook_profile_picture_view_preset_size = 0;
	}
}
