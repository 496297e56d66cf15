package org.torteren.wall.mob.app.roosterphotowall;

public final class R {
    private R() {
    }

    public static final class anim {
        public static final int anim_alpha = 2130771980;
        public static final int anim_rotate = 2130771981;
        public static final int anim_rotate_forever = 2130771982;
        public static final int anim_scale = 2130771983;
        public static final int anim_translate = 2130771984;
        public static final int bounce = 2130771985;
        public static final int cycle_7 = 2130771998;
        public static final int fade = 2130772003;
        public static final int fadein = 2130772004;
        public static final int fadeout = 2130772005;
        public static final int grow_from_middle = 2130772007;
        public static final int hold = 2130772008;
        public static final int hyperspace_in = 2130772009;
        public static final int hyperspace_out = 2130772010;
        public static final int layout_animation_row_left_slide = 2130772011;
        public static final int layout_animation_row_right_slide = 2130772012;
        public static final int layout_animation_table = 2130772013;
        public static final int layout_bottom_to_top_slide = 2130772014;
        public static final int layout_grid_fade = 2130772015;
        public static final int layout_grid_inverse_fade = 2130772016;
        public static final int layout_random_fade = 2130772017;
        public static final int layout_wave_scale = 2130772018;
        public static final int push_down_in = 2130772034;
        public static final int push_down_out = 2130772035;
        public static final int push_left_in = 2130772036;
        public static final int push_left_out = 2130772037;
        public static final int push_right_in = 2130772038;
        public static final int push_right_out = 2130772039;
        public static final int push_up_in = 2130772040;
        public static final int push_up_out = 2130772041;
        public static final int shake = 2130772042;
        public static final int shrink_to_middle = 2130772043;
        public static final int slide_left = 2130772044;
        public static final int slide_right = 2130772045;
        public static final int slide_top_to_bottom = 2130772046;
        public static final int wave_scale = 2130772047;
        public static final int zoom_enter = 2130772048;
        public static final int zoom_exit = 2130772049;

        private anim() {
        }
    }

    public static final class animator {
        public static final int textcolor_animator = 2130837538;

        private animator() {
        }
    }

    public static final class attr {
        public static final int fadeEnabled = 2130903510;
        public static final int outlineColor = 2130903894;
        public static final int outlineEnabled = 2130903895;
        public static final int style = 2130904062;

        private attr() {
        }
    }

    public static final class color {
        public static final int White = 2131034112;
        public static final int background_material_light = 2131034145;
        public static final int blue = 2131034146;
        public static final int colorAccent = 2131034165;
        public static final int colorPrimary = 2131034166;
        public static final int colorPrimaryDark = 2131034167;
        public static final int colorTopBar = 2131034168;
        public static final int foreground_material_light = 2131034225;
        public static final int ic_launcher_background = 2131034228;
        public static final int invite_friends_close_text = 2131034229;
        public static final int invite_friends_header_text = 2131034230;
        public static final int tag_color_artist = 2131034908;
        public static final int tag_color_character = 2131034909;
        public static final int tag_color_copyright = 2131034910;
        public static final int tag_color_general = 2131034911;
        public static final int transparent = 2131034914;
        public static final int white = 2131034915;

        private color() {
        }
    }

    public static final class dimen {
        public static final int activity_horizontal_margin = 2131099729;
        public static final int activity_vertical_margin = 2131099730;
        public static final int appbar_padding_top = 2131099731;
        public static final int invite_friends_buttons_margin = 2131099807;
        public static final int invite_friends_close_text = 2131099808;
        public static final int invite_friends_header = 2131099809;
        public static final int nav_drawer_width = 2131100436;
        public static final int top_layout_margin = 2131100467;

        private dimen() {
        }
    }

    public static final class drawable {
        public static final int cross = 2131165335;
        public static final int custom_progress_bar = 2131165336;
        public static final int grid_color_selector = 2131165344;
        public static final int ic_1star = 2131165345;
        public static final int ic_5star = 2131165346;
        public static final int ic_background = 2131165349;
        public static final int ic_buttonforeground = 2131165350;
        public static final int ic_colorbutton = 2131165359;
        public static final int ic_errorimage = 2131165360;
        public static final int ic_explosion = 2131165361;
        public static final int ic_favorite = 2131165362;
        public static final int ic_favorite_minus = 2131165363;
        public static final int ic_favorite_plus = 2131165364;
        public static final int ic_friends = 2131165365;
        public static final int ic_gallery = 2131165366;
        public static final int ic_launcher_background = 2131165368;
        public static final int ic_loading = 2131165369;
        public static final int ic_loadingimage = 2131165370;
        public static final int ic_more_apps = 2131165374;
        public static final int ic_new = 2131165379;
        public static final int ic_pause = 2131165380;
        public static final int ic_play = 2131165381;
        public static final int ic_privacy = 2131165382;
        public static final int ic_scale_down = 2131165383;
        public static final int ic_scale_up = 2131165384;
        public static final int ic_settings = 2131165386;
        public static final int ic_tagbutton = 2131165387;
        public static final int ic_topbar = 2131165388;
        public static final int ic_wallpapers = 2131165389;
        public static final int invite_friends_google = 2131165391;
        public static final int invite_friends_share_facebook = 2131165392;
        public static final int invite_friends_share_other = 2131165393;
        public static final int invite_friends_share_whatsapp = 2131165394;
        public static final int rounded_border_shape = 2131165470;

        private drawable() {
        }
    }

    public static final class id {
        public static final int accordion = 2131230768;
        public static final int action_play = 2131230785;
        public static final int action_save_image = 2131230786;
        public static final int action_set_wallpaper = 2131230787;
        public static final int adContainer = 2131230791;
        public static final int admobBannerLayout = 2131230795;
        public static final int card_view = 2131230824;
        public static final int clearCacheTextView = 2131230836;
        public static final int consentTextView = 2131230844;
        public static final int containerLayout = 2131230846;
        public static final int container_body = 2131230847;
        public static final int cubein = 2131230855;
        public static final int cubeout = 2131230856;
        public static final int drawer_layout = 2131230885;
        public static final int fav = 2131230904;
        public static final int feedbackLayout = 2131230905;
        public static final int fliphorizontal = 2131230917;
        public static final int flipvertical = 2131230918;
        public static final int fragment_navigation_drawer = 2131230922;
        public static final int iconimage = 2131230941;
        public static final int imageview = 2131230946;
        public static final int invite_friends_buttons_container = 2131230950;
        public static final int invite_friends_close = 2131230951;
        public static final int invite_friends_header = 2131230952;
        public static final int invite_friends_image = 2131230953;
        public static final int invite_friends_other = 2131230954;
        public static final int invite_friends_whatsapp = 2131230955;
        public static final int loading = 2131230973;
        public static final int mainRecycleView = 2131230977;
        public static final int main_content = 2131230978;
        public static final int menu_item_card_view = 2131231003;
        public static final int pager = 2131231074;
        public static final int pagerImage = 2131231075;
        public static final int privacy_webview = 2131231094;
        public static final int recycler_view = 2131231100;
        public static final int rotatedown = 2131231107;
        public static final int rotateup = 2131231108;
        public static final int scale = 2131231115;
        public static final int share = 2131231137;
        public static final int stack = 2131231160;
        public static final int standard = 2131231161;
        public static final int statusBGView = 2131231168;
        public static final int suggestedAppsRecycleView = 2131231173;
        public static final int supportRecycleView = 2131231174;
        public static final int tablet = 2131231177;
        public static final int thumb_top_imageview = 2131231207;
        public static final int title = 2131231209;
        public static final int toolbar = 2131231213;
        public static final int topLayout = 2131231215;
        public static final int topbar = 2131231217;
        public static final int versionNameTextView = 2131231235;
        public static final int zoomin = 2131231249;
        public static final int zoomout = 2131231250;

        private id() {
        }
    }

    public static final class layout {
        public static final int activity_invite_friends = 2131427356;
        public static final int activity_main = 2131427357;
        public static final int activity_pager = 2131427358;
        public static final int empty_cardview = 2131427378;
        public static final int fragment_navigation_drawer = 2131427380;
        public static final int fragment_settings = 2131427381;
        public static final int fragment_thumb = 2131427382;
        public static final int item_pager_image = 2131427386;
        public static final int item_thumb = 2131427387;
        public static final int nav_drawer_item_main = 2131427439;
        public static final int nav_drawer_item_suggested_app = 2131427440;
        public static final int privacy_policy = 2131427464;
        public static final int toolbar = 2131427469;

        private layout() {
        }
    }

    public static final class menu {
        public static final int pager = 2131558400;

        private menu() {
        }
    }

    public static final class mipmap {
        public static final int ic_launcher = 2131623936;
        public static final int ic_launcher_foreground = 2131623937;
        public static final int ic_launcher_round = 2131623938;

        private mipmap() {
        }
    }

    public static final class string {
        public static final int admob_app_id = 2131755035;
        public static final int admob_banner_id = 2131755036;
        public static final int admob_interstitial_id = 2131755037;
        public static final int app_name = 2131755039;
        public static final int cashe_title = 2131755054;
        public static final int chooser_title = 2131755058;
        public static final int clear_cache_setting_fragmen = 2131755059;
        public static final int default_image_description = 2131755081;
        public static final int drawer_close = 2131755082;
        public static final int drawer_open = 2131755083;
        public static final int error_saveimage = 2131755086;
        public static final int error_setwallpaper = 2131755087;
        public static final int favorite = 2131755095;
        public static final int feedback_description = 2131755096;
        public static final int feedback_descripyion = 2131755097;
        public static final int feedback_setting_fragment = 2131755098;
        public static final int general_setting_fragment = 2131755099;
        public static final int invitation_cta = 2131755102;
        public static final int invite_friends_button_facebook = 2131755103;
        public static final int invite_friends_button_other = 2131755104;
        public static final int invite_friends_button_whatsapp = 2131755105;
        public static final int invite_friends_footer = 2131755106;
        public static final int invite_friends_header = 2131755107;
        public static final int invite_friends_share_chooser = 2131755108;
        public static final int invite_friends_share_other_message = 2131755109;
        public static final int invite_friends_toast_after_share = 2131755110;
        public static final int massege_alert = 2131755128;
        public static final int massege_title = 2131755129;
        public static final int mediastore_description = 2131755152;
        public static final int mediastore_title = 2131755153;
        public static final int menu_play = 2131755154;
        public static final int menu_saveimage = 2131755155;
        public static final int menu_setwallpaper = 2131755156;
        public static final int menu_share = 2131755157;
        public static final int nav_drawer_title = 2131755223;
        public static final int nav_item_favorites = 2131755224;
        public static final int nav_item_home = 2131755225;
        public static final int nav_item_new = 2131755226;
        public static final int nav_item_privacy = 2131755227;
        public static final int nav_item_settings = 2131755228;
        public static final int nav_item_support_invite = 2131755229;
        public static final int nav_item_support_stars = 2131755230;
        public static final int new_wallpaper_notification = 2131755231;
        public static final int permission_description = 2131755249;
        public static final int permission_title = 2131755250;
        public static final int privacy_heading = 2131755252;
        public static final int privacy_heading1 = 2131755253;
        public static final int privacy_heading2 = 2131755254;
        public static final int privacy_line1 = 2131755255;
        public static final int privacy_line2 = 2131755256;
        public static final int privacy_line3 = 2131755257;
        public static final int privacy_line4 = 2131755258;
        public static final int privacy_line5 = 2131755259;
        public static final int save_image_title = 2131755267;
        public static final int scale_type = 2131755268;
        public static final int set_wallpaper_title = 2131755273;
        public static final int splash_slogan = 2131755276;
        public static final int support_items_title = 2131755279;
        public static final int title_share = 2131755280;
        public static final int wallpaper_server = 2131755281;

        private string() {
        }
    }

    public static final class style {
        public static final int AppTheme = 2131820555;
        public static final int AppTheme_AppBarOverlay = 2131820556;
        public static final int AppTheme_NoActionBar = 2131820557;
        public static final int AppTheme_PopupOverlay = 2131820558;
        public static final int Heading1 = 2131820839;
        public static final int Heading2 = 2131820840;
        public static final int HorizontalDivider = 2131820841;
        public static final int MyAppCompatDialogTheme = 2131820862;
        public static final int Settings = 2131820925;

        private style() {
        }
    }

    public static final class styleable {
        public static final int[] JazzyViewPager = {R.attr.fadeEnabled, R.attr.outlineColor, R.attr.outlineEnabled, R.attr.style};
        public static final int JazzyViewPager_fadeEnabled = 0;
        public static final int JazzyViewPager_outlineColor = 1;
        public static final int JazzyViewPager_outlineEnabled = 2;
        public static final int JazzyViewPager_style = 3;

        private styleable() {
        }
    }
}
