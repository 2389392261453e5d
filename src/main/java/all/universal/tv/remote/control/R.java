package all.universal.tv.remote.control;

/** Application-level resource IDs generated from XML resources. */
public final class R {
  private R() {
  }

  public static final class anim {
    public static int anim_rotationg=2130771980;

    public static int anim_scale_in=2130771981;

    public static int anim_scale_out=2130771982;

    public static int g=2130772000;

    public static int i=2130772001;

    public static int item_animation=2130772002;

    public static int layout_animation=2130772003;

    public static int rotate_an=2130772013;

    public static int slide_in_bottom=2130772014;

    public static int slide_in_right=2130772015;

    public static int slide_out_left=2130772016;

    private anim() {
    }
  }

  public static final class array {
    public static int brands_array=2130903042;

    public static int segment_array=2130903046;

    public static int segment_array_samsung=2130903047;

    private array() {
    }
  }

  public static final class attr {
    public static int e6=2130969061;

    public static int handle_id=2130969181;

    public static int mhl_HeightDimen=2130969477;

    private attr() {
    }
  }

  public static final class color {
    public static int ad_corner_text_bg=2131099675;

    public static int app_bg_color=2131099686;

    public static int app_bg_primary_color=2131099687;

    public static int app_bg_primary_color_home=2131099688;

    public static int app_bg_secondary_color=2131099689;

    public static int app_color=2131099690;

    public static int app_gradiant_center=2131099691;

    public static int app_gradiant_end=2131099692;

    public static int app_gradiant_start=2131099693;

    public static int b9=2131099716;

    public static int bg_color=2131099721;

    public static int bg_native_ad_color=2131099722;

    public static int black=2131099723;

    public static int btn_color=2131099734;

    public static int cardbg=2131099739;

    public static int cardbg_select=2131099740;

    public static int cast_expanded_controller_ad_break_marker_color=2131099745;

    public static int cast_expanded_controller_ad_container_white_stripe_color=2131099746;

    public static int cast_expanded_controller_ad_in_progress_text_color=2131099747;

    public static int cast_expanded_controller_ad_label_background_color=2131099748;

    public static int cast_expanded_controller_ad_label_text_color=2131099749;

    public static int cast_expanded_controller_background_color=2131099750;

    public static int cast_expanded_controller_live_indicator_color=2131099751;

    public static int cast_expanded_controller_loading_indicator_color=2131099752;

    public static int cast_expanded_controller_progress_text_color=2131099753;

    public static int cast_expanded_controller_seek_bar_progress_background_tint_color=2131099754;

    public static int cast_expanded_controller_text_color=2131099755;

    public static int cast_intro_overlay_background_color=2131099756;

    public static int cast_intro_overlay_button_background_color=2131099757;

    public static int cast_libraries_material_featurehighlight_outer_highlight_default_color=2131099758;

    public static int cast_libraries_material_featurehighlight_text_body_color=2131099759;

    public static int cast_libraries_material_featurehighlight_text_header_color=2131099760;

    public static int cast_mini_controller_loading_indicator_color=2131099761;

    public static int cast_seekbar_progress_thumb_color=2131099762;

    public static int cast_seekbar_secondary_progress_color=2131099763;

    public static int cast_seekbar_tooltip_background_color=2131099764;

    public static int cast_seekbar_unseekable_progress_color=2131099765;

    public static int colorAccent=2131099766;

    public static int colorPrimary=2131099769;

    public static int colorPrimaryDark=2131099770;

    public static int color_bottom_bar=2131099772;

    public static int color_intro=2131099773;

    public static int color_line=2131099774;

    public static int color_main=2131099775;

    public static int color_main1=2131099776;

    public static int color_main2=2131099777;

    public static int color_neural_2=2131099778;

    public static int color_neural_3=2131099779;

    public static int color_neutral_1=2131099780;

    public static int color_neutral_3=2131099781;

    public static int color_new_main=2131099782;

    public static int color_sb=2131099783;

    public static int color_text_off_bar=2131099784;

    public static int color_txt=2131099785;

    public static int colot_line=2131099787;

    public static int default_tab_dot_color=2131099816;

    public static int dialog_bg_color_new=2131099855;

    public static int end_color=2131099860;

    public static int full_netive_ad_header_text_color=2131099865;

    public static int how_to_connect_text_color=2131099878;

    public static int ic_launcher_background=2131099879;

    public static int icon_bg_color=2131099880;

    public static int light_blue=2131099882;

    public static int light_orange_bg=2131099883;

    public static int light_purple=2131099884;

    public static int line_view_bg=2131099885;

    public static int material_blue_grey_800=2131100213;

    public static int material_blue_grey_900=2131100214;

    public static int material_blue_grey_950=2131100215;

    public static int material_deep_teal_200=2131100217;

    public static int material_deep_teal_500=2131100218;

    public static int material_grey_100=2131100285;

    public static int material_grey_300=2131100286;

    public static int material_grey_50=2131100287;

    public static int material_grey_600=2131100288;

    public static int material_grey_800=2131100289;

    public static int material_grey_850=2131100290;

    public static int material_grey_900=2131100291;

    public static int new_app_bg_color=2131100447;

    public static int selected_tab_dot_color=2131100465;

    public static int start_color=2131100466;

    public static int text_primary_color=2131100476;

    public static int text_secondary_color=2131100477;

    public static int theme_1_end_color_bg=2131100478;

    public static int theme_1_start_color_bg=2131100479;

    public static int theme_2_end_color_bg=2131100480;

    public static int theme_2_start_color_bg=2131100481;

    public static int theme_four_bg_color=2131100482;

    public static int theme_three_bg_color=2131100483;

    public static int transparant=2131100486;

    public static int transparent=2131100487;

    public static int vw_BgItem=2131100544;

    public static int vw_BgRv=2131100545;

    public static int vw_BgRvFileDivider=2131100546;

    public static int vw_BgToolBar=2131100547;

    public static int vw_ShadowItem=2131100548;

    public static int white=2131100549;

    private color() {
    }
  }

  public static final class drawable {
    public static int ad_round_bg=2131230856;

    public static int ad_round_medium_bg=2131230857;

    public static int ads_icon=2131230862;

    public static int ads_icon_medium=2131230864;

    public static int ads_icon_new=2131230865;

    public static int app_icon=2131230910;

    public static int applied_btn_bg=2131230911;

    public static int apply_btn_bg=2131230995;

    public static int b_5=2131230998;

    public static int b_5_h=2131230999;

    public static int b_audio=2131231000;

    public static int b_blue_d=2131231001;

    public static int b_blue_d_h=2131231002;

    public static int b_close=2131231003;

    public static int b_green_c=2131231004;

    public static int b_green_c_h=2131231005;

    public static int b_keyboard=2131231006;

    public static int b_pre_ch=2131231007;

    public static int b_pre_ch_h=2131231008;

    public static int b_red_a=2131231009;

    public static int b_red_a_h=2131231010;

    public static int b_source=2131231011;

    public static int b_source_h=2131231012;

    public static int b_stop=2131231013;

    public static int b_stop_h=2131231014;

    public static int b_stop_mirroring=2131231015;

    public static int b_tool=2131231016;

    public static int b_tool_h=2131231017;

    public static int b_ttx=2131231018;

    public static int b_ttx_h=2131231019;

    public static int b_turn_on_wifi=2131231020;

    public static int b_yellow_b=2131231021;

    public static int b_yellow_b_h=2131231022;

    public static int back_search=2131231023;

    public static int base_bg=2131231024;

    public static int base_bg_select=2131231025;

    public static int base_wifi_list=2131231026;

    public static int bg_app_selector=2131231027;

    public static int bg_border12_main=2131231028;

    public static int bg_border18_3333=2131231029;

    public static int bg_border39_434343=2131231030;

    public static int bg_bottom_sheet_16_333333=2131231031;

    public static int bg_btn_selected_home=2131231032;

    public static int bg_btn_selected_no_tv=2131231033;

    public static int bg_button_cancel=2131231034;

    public static int bg_button_save=2131231035;

    public static int bg_connect_device=2131231037;

    public static int bg_gradient_transparent=2131231038;

    public static int bg_ir=2131231039;

    public static int bg_item_mirror=2131231040;

    public static int bg_native_ad=2131231041;

    public static int bg_transparent=2131231043;

    public static int bg_wifi=2131231044;

    public static int border_1=2131231045;

    public static int border_with_transparent_bg=2131231046;

    public static int bottom_bar_colors=2131231047;

    public static int bottom_bar_text_colors=2131231048;

    public static int bottom_sheet_rounded_background=2131231049;

    public static int btn_0=2131231050;

    public static int btn_5=2131231051;

    public static int btn_a=2131231052;

    public static int btn_b=2131231053;

    public static int btn_c=2131231054;

    public static int btn_d=2131231059;

    public static int btn_exit_second=2131231060;

    public static int btn_forward=2131231061;

    public static int btn_gradiant=2131231062;

    public static int btn_gradiant_=2131231063;

    public static int btn_gradiant_unselect=2131231064;

    public static int btn_header_base=2131231065;

    public static int btn_min=2131231066;

    public static int btn_pause=2131231067;

    public static int btn_play=2131231068;

    public static int btn_pre=2131231069;

    public static int btn_rewind=2131231074;

    public static int btn_source=2131231075;

    public static int btn_tools=2131231076;

    public static int button_background=2131231077;

    public static int button_gradient_bg=2131231078;

    public static int card_edge=2131231079;

    public static int cast_b_color=2131231086;

    public static int cast_i_audio=2131231092;

    public static int cast_i_cast=2131231093;

    public static int cast_i_photo=2131231094;

    public static int cast_i_video=2131231095;

    public static int checkbox_check=2131231141;

    public static int checkbox_uncheck=2131231142;

    public static int control_frame=2131231185;

    public static int cust_radio_button=2131231186;

    public static int default_btn_bg=2131231187;

    public static int default_dot=2131231188;

    public static int default_theme_touchpad=2131231189;

    public static int device_bg=2131231195;

    public static int device_orange_bg=2131231196;

    public static int dialog_bg=2131231197;

    public static int dialog_bg_new=2131231198;

    public static int disney_plus=2131231199;

    public static int dot_selected=2131231201;

    public static int dot_unselected=2131231202;

    public static int edit_text_border=2131231203;

    public static int edittext_congrats_bg=2131231204;

    public static int firetv_arrow_down=2131231205;

    public static int firetv_back_apps_btn=2131231206;

    public static int firetv_back_cast_btn=2131231207;

    public static int firetv_btn_go=2131231208;

    public static int firetv_btn_reply=2131231209;

    public static int firetv_i_01=2131231210;

    public static int firetv_i_02=2131231211;

    public static int firetv_i_03=2131231212;

    public static int firetv_i_04=2131231213;

    public static int firetv_i_05=2131231214;

    public static int firetv_i_06=2131231215;

    public static int firetv_i_07=2131231216;

    public static int firetv_i_08=2131231217;

    public static int firetv_i_09=2131231218;

    public static int firetv_tutorial_1=2131231219;

    public static int firetv_tutorial_2=2131231220;

    public static int flag_bengali=2131231221;

    public static int flag_chinese=2131231222;

    public static int flag_danish=2131231223;

    public static int flag_dutch=2131231224;

    public static int flag_english=2131231225;

    public static int flag_filipino=2131231226;

    public static int flag_french=2131231227;

    public static int flag_german=2131231228;

    public static int flag_hindi=2131231229;

    public static int flag_indonesian=2131231230;

    public static int flag_irish=2131231231;

    public static int flag_italian=2131231232;

    public static int flag_japanese=2131231233;

    public static int flag_khajakistan=2131231234;

    public static int flag_korean=2131231235;

    public static int flag_malay=2131231236;

    public static int flag_marathi=2131231237;

    public static int flag_polish=2131231238;

    public static int flag_portuguese=2131231239;

    public static int flag_russian=2131231240;

    public static int flag_spanish=2131231241;

    public static int flag_tamil=2131231242;

    public static int flag_telugu=2131231243;

    public static int flag_thai=2131231244;

    public static int flag_turkish=2131231245;

    public static int flag_ukrainian=2131231246;

    public static int flag_urdu=2131231247;

    public static int flag_vietnamese=2131231248;

    public static int flag_zulu=2131231249;

    public static int footer_menu_i_apps=2131231250;

    public static int footer_menu_i_cast=2131231251;

    public static int footer_menu_i_control=2131231252;

    public static int footer_menu_i_remote=2131231253;

    public static int footer_menu_i_settings=2131231254;

    public static int gradiant_base=2131231259;

    public static int hbo_max=2131231260;

    public static int how_to_connect_tv_image=2131231261;

    public static int how_to_refresh=2131231262;

    public static int hulu=2131231263;

    public static int i_search=2131231264;

    public static int ic_add_remote=2131231265;

    public static int ic_apple_tv=2131231267;

    public static int ic_apple_tv_new=2131231268;

    public static int ic_applied_theme=2131231269;

    public static int ic_arrow_circle_right_selected=2131231270;

    public static int ic_arrow_down=2131231271;

    public static int ic_arrow_down_v2=2131231272;

    public static int ic_arrow_left=2131231273;

    public static int ic_arrow_right=2131231274;

    public static int ic_arrow_right_setting_big=2131231275;

    public static int ic_arrow_right_setting_small=2131231276;

    public static int ic_arrow_up=2131231277;

    public static int ic_back=2131231280;

    public static int ic_back_new=2131231281;

    public static int ic_back_theme_3=2131231282;

    public static int ic_bottom=2131231283;

    public static int ic_bottom_sheet_image=2131231284;

    public static int ic_btn_start_info=2131231285;

    public static int ic_carbon_touch_1=2131231292;

    public static int ic_card_android=2131231293;

    public static int ic_card_fire_tv=2131231294;

    public static int ic_card_lg=2131231295;

    public static int ic_card_roku=2131231296;

    public static int ic_card_samsung=2131231297;

    public static int ic_cast2=2131231298;

    public static int ic_cast_active=2131231299;

    public static int ic_cast_drag=2131231300;

    public static int ic_cast_forward=2131231301;

    public static int ic_cast_gallery=2131231302;

    public static int ic_cast_list=2131231303;

    public static int ic_cast_next=2131231304;

    public static int ic_cast_normal=2131231305;

    public static int ic_cast_off=2131231306;

    public static int ic_cast_on=2131231307;

    public static int ic_cast_play=2131231308;

    public static int ic_cast_pre=2131231309;

    public static int ic_cast_rewind=2131231310;

    public static int ic_cast_rotate=2131231311;

    public static int ic_cast_video=2131231312;

    public static int ic_clean=2131231314;

    public static int ic_clock=2131231315;

    public static int ic_connect=2131231318;

    public static int ic_connect_off=2131231319;

    public static int ic_connect_on=2131231320;

    public static int ic_connecte_home=2131231321;

    public static int ic_connected=2131231322;

    public static int ic_connected_home=2131231323;

    public static int ic_connection_green=2131231324;

    public static int ic_connection_red=2131231325;

    public static int ic_connection_yellow=2131231326;

    public static int ic_copy=2131231327;

    public static int ic_dialog_close=2131231328;

    public static int ic_done=2131231331;

    public static int ic_down=2131231332;

    public static int ic_feedback=2131231333;

    public static int ic_find_tv=2131231334;

    public static int ic_forward_theme_2=2131231335;

    public static int ic_forward_theme_3=2131231336;

    public static int ic_fresh=2131231337;

    public static int ic_gray_tap_to_connect=2131231338;

    public static int ic_home=2131231371;

    public static int ic_home_new=2131231372;

    public static int ic_ir_home=2131231373;

    public static int ic_keypad=2131231375;

    public static int ic_launcher_background=2131231376;

    public static int ic_launcher_foreground=2131231377;

    public static int ic_left=2131231378;

    public static int ic_menu_off=2131231388;

    public static int ic_menu_on=2131231389;

    public static int ic_mic_new=2131231390;

    public static int ic_mic_theme_2=2131231391;

    public static int ic_mic_theme_3=2131231392;

    public static int ic_minus=2131231393;

    public static int ic_minus_vol=2131231394;

    public static int ic_mirroring_screen=2131231395;

    public static int ic_move_alt=2131231396;

    public static int ic_move_next_new=2131231397;

    public static int ic_move_prev_new=2131231398;

    public static int ic_mute_new=2131231534;

    public static int ic_mute_volume=2131231535;

    public static int ic_netfilx=2131231536;

    public static int ic_netflix_new=2131231537;

    public static int ic_new_home=2131231538;

    public static int ic_new_reset=2131231539;

    public static int ic_no_0=2131231540;

    public static int ic_no_1=2131231541;

    public static int ic_no_2=2131231542;

    public static int ic_no_3=2131231543;

    public static int ic_no_4=2131231544;

    public static int ic_no_5=2131231545;

    public static int ic_no_6=2131231546;

    public static int ic_no_7=2131231547;

    public static int ic_no_8=2131231548;

    public static int ic_no_9=2131231549;

    public static int ic_no_device_found=2131231550;

    public static int ic_not_connected_home=2131231551;

    public static int ic_pause=2131231552;

    public static int ic_pause_play_new=2131231553;

    public static int ic_play_pause_theme_2=2131231554;

    public static int ic_play_pause_theme_3=2131231555;

    public static int ic_plus_2=2131231556;

    public static int ic_plus_vol=2131231557;

    public static int ic_pluse=2131231558;

    public static int ic_power=2131231559;

    public static int ic_power_on_off_img=2131231560;

    public static int ic_power_theme_2=2131231561;

    public static int ic_process=2131231562;

    public static int ic_question_2=2131231563;

    public static int ic_refresh=2131231566;

    public static int ic_refresh_remote=2131231567;

    public static int ic_remote_base_theme_3=2131231568;

    public static int ic_reset_theme_3=2131231569;

    public static int ic_return=2131231570;

    public static int ic_rewind_theme_2=2131231571;

    public static int ic_rewind_theme_3=2131231572;

    public static int ic_right_arrow_with_bg=2131231573;

    public static int ic_right_button=2131231574;

    public static int ic_search=2131231575;

    public static int ic_search_white=2131231576;

    public static int ic_select_remote_off=2131231577;

    public static int ic_select_remote_on=2131231578;

    public static int ic_setting=2131231579;

    public static int ic_share=2131231580;

    public static int ic_side_design=2131231581;

    public static int ic_side_img_second=2131231582;

    public static int ic_sony_stop=2131231583;

    public static int ic_star_info_theme_3=2131231584;

    public static int ic_stop_cast=2131231585;

    public static int ic_support_device=2131231586;

    public static int ic_theme=2131231587;

    public static int ic_theme_four_apple_tv=2131231588;

    public static int ic_theme_four_btn_back=2131231589;

    public static int ic_theme_four_btn_exit=2131231590;

    public static int ic_theme_four_btn_home=2131231591;

    public static int ic_theme_four_btn_menu=2131231592;

    public static int ic_theme_four_down=2131231593;

    public static int ic_theme_four_forward=2131231594;

    public static int ic_theme_four_keypad=2131231595;

    public static int ic_theme_four_keypad_bg_change=2131231596;

    public static int ic_theme_four_left=2131231597;

    public static int ic_theme_four_mic=2131231598;

    public static int ic_theme_four_navigation=2131231599;

    public static int ic_theme_four_no_0=2131231600;

    public static int ic_theme_four_no_1=2131231601;

    public static int ic_theme_four_no_2=2131231602;

    public static int ic_theme_four_no_3=2131231603;

    public static int ic_theme_four_no_4=2131231604;

    public static int ic_theme_four_no_5=2131231605;

    public static int ic_theme_four_no_6=2131231606;

    public static int ic_theme_four_no_7=2131231607;

    public static int ic_theme_four_no_8=2131231608;

    public static int ic_theme_four_no_9=2131231609;

    public static int ic_theme_four_on_off=2131231610;

    public static int ic_theme_four_play_pause=2131231611;

    public static int ic_theme_four_rewind=2131231612;

    public static int ic_theme_four_right=2131231613;

    public static int ic_theme_four_touchpad=2131231614;

    public static int ic_theme_four_up=2131231615;

    public static int ic_theme_four_youtube=2131231616;

    public static int ic_theme_three_arrow_down=2131231617;

    public static int ic_theme_three_arrow_up=2131231618;

    public static int ic_theme_three_back=2131231619;

    public static int ic_theme_three_back_second=2131231620;

    public static int ic_theme_three_exit=2131231621;

    public static int ic_theme_three_forward=2131231622;

    public static int ic_theme_three_menu=2131231623;

    public static int ic_theme_three_mic=2131231624;

    public static int ic_theme_three_no_0=2131231625;

    public static int ic_theme_three_no_1=2131231626;

    public static int ic_theme_three_no_2=2131231627;

    public static int ic_theme_three_no_3=2131231628;

    public static int ic_theme_three_no_4=2131231629;

    public static int ic_theme_three_no_5=2131231630;

    public static int ic_theme_three_no_6=2131231631;

    public static int ic_theme_three_no_7=2131231632;

    public static int ic_theme_three_no_8=2131231633;

    public static int ic_theme_three_no_9=2131231634;

    public static int ic_theme_three_play_pause=2131231635;

    public static int ic_theme_three_rewind=2131231636;

    public static int ic_theme_three_vol_down=2131231637;

    public static int ic_theme_three_vol_up=2131231638;

    public static int ic_toolbar_back=2131231639;

    public static int ic_top=2131231640;

    public static int ic_tv=2131231641;

    public static int ic_up=2131231643;

    public static int ic_video_mute=2131231644;

    public static int ic_vol_minus_theme_2=2131231645;

    public static int ic_vol_minus_theme_3=2131231646;

    public static int ic_vol_plus=2131231648;

    public static int ic_vol_plus_theme_2=2131231649;

    public static int ic_vol_plus_theme_3=2131231650;

    public static int ic_volum_down=2131231658;

    public static int ic_volum_up=2131231659;

    public static int ic_wifi_home=2131231661;

    public static int ic_wifi_is_not_connected=2131231662;

    public static int ic_x_neutral3=2131231663;

    public static int ic_youtube=2131231664;

    public static int ic_youtube_new=2131231665;

    public static int icon_bg=2131231666;

    public static int img_cast_audio=2131231667;

    public static int img_default=2131231668;

    public static int img_faq_cast_2=2131231669;

    public static int img_faq_cast_3=2131231670;

    public static int img_faq_cast_4=2131231671;

    public static int img_faq_connect_1=2131231672;

    public static int img_faq_connect_2=2131231673;

    public static int img_faq_connect_3=2131231674;

    public static int img_faq_connect_4=2131231675;

    public static int img_faq_remote_1=2131231676;

    public static int img_faq_remote_2=2131231677;

    public static int img_faq_remote_3=2131231678;

    public static int img_faq_remote_4=2131231679;

    public static int img_faq_remote_5=2131231680;

    public static int img_image_default=2131231681;

    public static int img_sound_default=2131231682;

    public static int img_view_load=2131231683;

    public static int imv_disconnect=2131231684;

    public static int info=2131231685;

    public static int intro_bg_one=2131231686;

    public static int intro_bg_three=2131231687;

    public static int intro_bg_two=2131231688;

    public static int intro_one=2131231689;

    public static int intro_three=2131231690;

    public static int intro_two=2131231691;

    public static int item_menu=2131231692;

    public static int item_select_remote=2131231693;

    public static int lc_right=2131231694;

    public static int navigation_bg_transparent=2131231942;

    public static int navigation_click_rounded_bg=2131231943;

    public static int navigation_touchpad_rounded_bg=2131231945;

    public static int netflix=2131231946;

    public static int new_remote_base=2131231947;

    public static int next_base=2131231948;

    public static int no_internet=2131231949;

    public static int number_bg=2131231963;

    public static int ok_button_selector=2131231966;

    public static int prime_video=2131231967;

    public static int rate_bg=2131232009;

    public static int remote_theme_1_base=2131232011;

    public static int remote_theme_3_base=2131232012;

    public static int remote_theme_4_base=2131232013;

    public static int remote_theme_4_pad=2131232014;

    public static int ripple_effect_color_main=2131232015;

    public static int ripple_effect_exit=2131232016;

    public static int ripple_radius_btn=2131232017;

    public static int roku_back_btn_gray=2131232018;

    public static int roku_back_btn_pad_down=2131232019;

    public static int roku_back_btn_pad_left=2131232020;

    public static int roku_back_btn_pad_ok=2131232021;

    public static int roku_back_btn_pad_right=2131232022;

    public static int roku_back_btn_pad_up=2131232023;

    public static int roku_back_btn_purple=2131232024;

    public static int roku_back_placeholder_btn=2131232025;

    public static int roku_back_placeholder_btn_pad_down=2131232026;

    public static int roku_back_placeholder_btn_pad_left=2131232027;

    public static int roku_back_placeholder_btn_pad_ok=2131232028;

    public static int roku_back_placeholder_btn_pad_right=2131232029;

    public static int roku_back_placeholder_btn_pad_up=2131232030;

    public static int roku_remote_b_back=2131232031;

    public static int roku_remote_b_backward=2131232032;

    public static int roku_remote_b_forward=2131232033;

    public static int roku_remote_b_hash=2131232034;

    public static int roku_remote_b_home=2131232035;

    public static int roku_remote_b_mute=2131232036;

    public static int roku_remote_b_on_off=2131232037;

    public static int roku_remote_b_pad=2131232038;

    public static int roku_remote_b_pad_down=2131232039;

    public static int roku_remote_b_pad_left=2131232040;

    public static int roku_remote_b_pad_ok=2131232041;

    public static int roku_remote_b_pad_right=2131232042;

    public static int roku_remote_b_pad_up=2131232043;

    public static int roku_remote_b_play_paused=2131232044;

    public static int roku_remote_b_refresh=2131232045;

    public static int roku_remote_b_volume_down=2131232046;

    public static int roku_remote_b_volume_up=2131232047;

    public static int roundbase=2131232048;

    public static int rounded_line_how_to_connect_tv_dialog=2131232049;

    public static int rounded_video_item_text_bg=2131232050;

    public static int scrollwheel=2131232051;

    public static int search_channel_bg=2131232052;

    public static int search_device_i_arrow=2131232053;

    public static int search_device_i_tv=2131232054;

    public static int search_device_logo=2131232055;

    public static int selected_dot=2131232056;

    public static int settings_i_connect=2131232060;

    public static int settings_i_contact=2131232061;

    public static int settings_i_dot=2131232062;

    public static int settings_i_feature_request=2131232063;

    public static int settings_i_policy=2131232064;

    public static int settings_i_rate_us=2131232065;

    public static int settings_i_restore=2131232066;

    public static int settings_i_share=2131232067;

    public static int settings_label_premium=2131232068;

    public static int skip_base=2131232072;

    public static int splash_backgroung=2131232073;

    public static int switch_custom_thumb=2131232076;

    public static int switch_custom_track=2131232077;

    public static int theme_1=2131232079;

    public static int theme_2=2131232080;

    public static int theme_3=2131232081;

    public static int theme_4=2131232082;

    public static int theme_default=2131232083;

    public static int theme_four_ch_vol_base=2131232084;

    public static int theme_four_hulu=2131232085;

    public static int theme_four_netflix=2131232086;

    public static int theme_four_touch_pad=2131232087;

    public static int theme_one_apple_tv=2131232088;

    public static int theme_one_back=2131232089;

    public static int theme_one_bacward=2131232090;

    public static int theme_one_bg_gradient=2131232091;

    public static int theme_one_btn_0=2131232092;

    public static int theme_one_btn_1=2131232093;

    public static int theme_one_btn_2=2131232094;

    public static int theme_one_btn_3=2131232095;

    public static int theme_one_btn_4=2131232096;

    public static int theme_one_btn_5=2131232097;

    public static int theme_one_btn_6=2131232098;

    public static int theme_one_btn_7=2131232099;

    public static int theme_one_btn_8=2131232100;

    public static int theme_one_btn_9=2131232101;

    public static int theme_one_btn_home=2131232102;

    public static int theme_one_btn_keypad=2131232103;

    public static int theme_one_btn_keypad_selected=2131232104;

    public static int theme_one_btn_star_info=2131232105;

    public static int theme_one_forward=2131232106;

    public static int theme_one_mic=2131232107;

    public static int theme_one_netflix=2131232108;

    public static int theme_one_play_pause=2131232109;

    public static int theme_one_power=2131232110;

    public static int theme_one_reset=2131232111;

    public static int theme_one_touchpad=2131232112;

    public static int theme_one_vol_minus=2131232113;

    public static int theme_one_vol_plus=2131232114;

    public static int theme_one_youtube=2131232115;

    public static int theme_three_bg_app_selector=2131232116;

    public static int theme_two_backward=2131232117;

    public static int theme_two_bg_app_selector=2131232118;

    public static int theme_two_bg_gradient=2131232119;

    public static int theme_two_btn_0=2131232120;

    public static int theme_two_btn_1=2131232121;

    public static int theme_two_btn_2=2131232122;

    public static int theme_two_btn_3=2131232123;

    public static int theme_two_btn_4=2131232124;

    public static int theme_two_btn_5=2131232125;

    public static int theme_two_btn_6=2131232126;

    public static int theme_two_btn_7=2131232127;

    public static int theme_two_btn_8=2131232128;

    public static int theme_two_btn_9=2131232129;

    public static int theme_two_btn_back=2131232130;

    public static int theme_two_btn_home=2131232131;

    public static int theme_two_btn_power=2131232132;

    public static int theme_two_forward=2131232133;

    public static int theme_two_mic=2131232134;

    public static int theme_two_play_pause=2131232135;

    public static int theme_two_remote_base=2131232136;

    public static int theme_two_reset=2131232137;

    public static int theme_two_star_info=2131232138;

    public static int theme_two_touchpad=2131232139;

    public static int theme_two_vol_ch=2131232140;

    public static int theme_two_volume_low=2131232141;

    public static int theme_two_volume_up=2131232142;

    public static int touchpad=2131232145;

    public static int transparent_bg_bordered=2131232146;

    public static int transparent_bg_bordered_button=2131232147;

    public static int vol_ch_base=2131232341;

    public static int vw_bg_folder_list=2131232342;

    public static int vw_divider_rv=2131232343;

    public static int vw_divider_rv_file=2131232344;

    public static int vw_ic_arrow_down=2131232345;

    public static int vw_ic_audio=2131232346;

    public static int vw_ic_back=2131232347;

    public static int vw_ic_camera=2131232348;

    public static int vw_ic_checked=2131232349;

    public static int vw_ic_checked_audio=2131232350;

    public static int vw_ic_excel=2131232351;

    public static int vw_ic_file=2131232352;

    public static int vw_ic_pdf=2131232353;

    public static int vw_ic_ppt=2131232354;

    public static int vw_ic_record_audio=2131232355;

    public static int vw_ic_txt=2131232356;

    public static int vw_ic_uncheck=2131232357;

    public static int vw_ic_uncheck_audio=2131232358;

    public static int vw_ic_video_camera=2131232359;

    public static int vw_ic_word=2131232360;

    public static int vw_selector_cbx=2131232361;

    public static int vw_selector_cbx_audio=2131232362;

    public static int web_backward=2131232363;

    public static int web_backward_disabled=2131232364;

    public static int web_backward_selector=2131232365;

    public static int web_forward=2131232366;

    public static int web_forward_disabled=2131232367;

    public static int web_forward_selector=2131232368;

    public static int web_path_bg=2131232369;

    public static int wifi_icon=2131232370;

    public static int youtube=2131232373;

    private drawable() {
    }
  }

  public static final class font {
    public static int plus_jakarta_sans_bold=2131296256;

    public static int plus_jakarta_sans_medium=2131296257;

    public static int plus_jakarta_sans_regular=2131296258;

    public static int plus_jakarta_sans_semi_bold=2131296259;

    public static int roboto_medium_numbers=2131296260;

    public static int sf_pro_display_light=2131296261;

    public static int sf_pro_display_semibold=2131296262;

    public static int sofiaprolight=2131296263;

    private font() {
    }
  }

  public static final class id {
    public static int a7i=2131361825;

    public static int action_done=2131361874;

    public static int activity_onboarding=2131361885;

    public static int ad_advertiser=2131361886;

    public static int ad_app_icon=2131361887;

    public static int ad_body=2131361889;

    public static int ad_call_to_action=2131361890;

    public static int ad_choices_container_load=2131361892;

    public static int ad_headline=2131361896;

    public static int ad_media=2131361900;

    public static int ad_unit_content=2131361907;

    public static int animationView=2131361962;

    public static int appBarLayout=2131361965;

    public static int app_logo=2131361966;

    public static int apps=2131361987;

    public static int arrow=2131361989;

    public static int arrow1=2131361990;

    public static int arrow3=2131361991;

    public static int arrow4=2131361992;

    public static int arrow_1=2131361993;

    public static int arrow_2=2131361994;

    public static int axi=2131362003;

    public static int banerView=2131362006;

    public static int bgCh=2131362017;

    public static int bgVol=2131362018;

    public static int bottom_view=2131362023;

    public static int btnAppleTv=2131362034;

    public static int btnApplied=2131362035;

    public static int btnCancel=2131362036;

    public static int btnCancle=2131362037;

    public static int btnClose=2131362038;

    public static int btnConfirm=2131362039;

    public static int btnConnectToDevice=2131362040;

    public static int btnContinue=2131362041;

    public static int btnDisconnect=2131362042;

    public static int btnGoToSetting=2131362043;

    public static int btnGotIt=2131362044;

    public static int btnHulu=2131362045;

    public static int btnKeyboard=2131362046;

    public static int btnMove=2131362047;

    public static int btnMovePrev=2131362048;

    public static int btnNetflix=2131362049;

    public static int btnNext=2131362050;

    public static int btnNine2=2131362051;

    public static int btnPlayPauseNew=2131362052;

    public static int btnRefresh=2131362053;

    public static int btnSetTheme=2131362054;

    public static int btnSetting=2131362055;

    public static int btnSeven2=2131362056;

    public static int btnStart=2131362057;

    public static int btnSubmitFeedback=2131362058;

    public static int btnTouch=2131362059;

    public static int btnYt=2131362060;

    public static int btn_0=2131362061;

    public static int btn_1=2131362062;

    public static int btn_2=2131362063;

    public static int btn_3=2131362064;

    public static int btn_4=2131362065;

    public static int btn_5=2131362066;

    public static int btn_6=2131362067;

    public static int btn_7=2131362068;

    public static int btn_8=2131362069;

    public static int btn_9=2131362070;

    public static int btn_a=2131362071;

    public static int btn_audio=2131362072;

    public static int btn_b=2131362073;

    public static int btn_back=2131362074;

    public static int btn_back_second=2131362075;

    public static int btn_backward=2131362076;

    public static int btn_c=2131362077;

    public static int btn_chdown=2131362078;

    public static int btn_chup=2131362079;

    public static int btn_close=2131362080;

    public static int btn_d=2131362081;

    public static int btn_down=2131362082;

    public static int btn_exit=2131362083;

    public static int btn_exit_second=2131362084;

    public static int btn_forward=2131362085;

    public static int btn_go=2131362086;

    public static int btn_home=2131362087;

    public static int btn_ir=2131362088;

    public static int btn_keyboard=2131362089;

    public static int btn_keypad_theme_four=2131362090;

    public static int btn_left=2131362091;

    public static int btn_menu=2131362092;

    public static int btn_min=2131362093;

    public static int btn_mirroring=2131362094;

    public static int btn_my_apps=2131362095;

    public static int btn_ok=2131362096;

    public static int btn_on_off=2131362097;

    public static int btn_onoff=2131362098;

    public static int btn_pause=2131362099;

    public static int btn_play=2131362100;

    public static int btn_pre=2131362101;

    public static int btn_record=2131362102;

    public static int btn_refresh=2131362103;

    public static int btn_reply=2131362104;

    public static int btn_rewind=2131362105;

    public static int btn_right=2131362106;

    public static int btn_star=2131362107;

    public static int btn_stop=2131362108;

    public static int btn_store_apps=2131362109;

    public static int btn_up=2131362110;

    public static int btn_voice=2131362111;

    public static int btn_voldown=2131362112;

    public static int btn_volup=2131362113;

    public static int btndolater=2131362114;

    public static int button2=2131362116;

    public static int cardView=2131362127;

    public static int cardview=2131362128;

    public static int cast=2131362130;

    public static int cbx=2131362145;

    public static int centercontroll=2131362151;

    public static int channel=2131362155;

    public static int channels_grid=2131362156;

    public static int channels_imageView=2131362157;

    public static int channels_name=2131362158;

    public static int clButtons=2131362163;

    public static int clControlOnOff=2131362164;

    public static int clDirectDetails=2131362165;

    public static int clMirroring=2131362166;

    public static int clPhoto=2131362167;

    public static int clSmartTvDetails=2131362168;

    public static int clThemeFourDetail=2131362169;

    public static int clThemeFourMain=2131362170;

    public static int clToolbarCasting=2131362171;

    public static int clVideo=2131362172;

    public static int clWebDetails=2131362173;

    public static int constr=2131362194;

    public static int container=2131362197;

    public static int control=2131362204;

    public static int ctCastPhotoControl=2131362210;

    public static int ctCastVideoRemote=2131362211;

    public static int ctCastVideoVolumeDown=2131362212;

    public static int ctCastVideoVolumeMute=2131362213;

    public static int ctCastVideoVolumeUp=2131362214;

    public static int ctImage=2131362215;

    public static int ctLayoutAudio=2131362216;

    public static int ctLayoutPhoto=2131362217;

    public static int ctLayoutVideo=2131362218;

    public static int ctLayoutVideoAudio=2131362219;

    public static int cvTvDevice=2131362224;

    public static int data_lyt=2131362227;

    public static int description=2131362235;

    public static int dotsIndicator=2131362253;

    public static int edtEnterPairingCode=2131362269;

    public static int edtSearchChannel=2131362270;

    public static int etFeedback=2131362282;

    public static int flAdNative=2131362308;

    public static int header=2131362332;

    public static int host_fragment=2131362341;

    public static int hsv_suggest=2131362342;

    public static int ic_audio=2131362343;

    public static int ic_file=2131362344;

    public static int image=2131362352;

    public static int imageView=2131362353;

    public static int imageView1=2131362354;

    public static int imageView2=2131362355;

    public static int imageView3=2131362356;

    public static int imageView4=2131362357;

    public static int imageView5=2131362358;

    public static int imageView6=2131362359;

    public static int imageView7=2131362360;

    public static int imageView8=2131362361;

    public static int image_onboarding=2131362362;

    public static int image_preview=2131362363;

    public static int imgRemoteControl=2131362365;

    public static int imgRun=2131362366;

    public static int img_no_device=2131362367;

    public static int img_video_offline=2131362368;

    public static int img_wifi=2131362369;

    public static int imvArrow=2131362371;

    public static int imvBack=2131362372;

    public static int imvCastAudioImg=2131362373;

    public static int imvCastPhotoImg=2131362374;

    public static int imvCastPhotoList=2131362375;

    public static int imvCastPhotoNext=2131362376;

    public static int imvCastPhotoPause=2131362377;

    public static int imvCastPhotoPre=2131362378;

    public static int imvCastPhotoRotate=2131362379;

    public static int imvCastVideoForward=2131362380;

    public static int imvCastVideoImg=2131362381;

    public static int imvCastVideoNext=2131362382;

    public static int imvCastVideoPause=2131362383;

    public static int imvCastVideoPlay=2131362384;

    public static int imvCastVideoPre=2131362385;

    public static int imvCastVideoQuicklyList=2131362386;

    public static int imvCastVideoRewind=2131362387;

    public static int imvCastVideoStop=2131362388;

    public static int imvConnect=2131362389;

    public static int imvFeedback=2131362390;

    public static int imvHTY=2131362391;

    public static int imvMenu=2131362392;

    public static int imvRefresh=2131362393;

    public static int imvSelectRemote=2131362394;

    public static int imv_close=2131362395;

    public static int imv_hty=2131362396;

    public static int imv_photo=2131362397;

    public static int includeShimmer=2131362398;

    public static int input=2131362403;

    public static int item_click_support=2131362412;

    public static int ivAndroid=2131362415;

    public static int ivArrowRightFeedback=2131362416;

    public static int ivArrowRightPrivacyPolicy=2131362417;

    public static int ivArrowRightTermsOfService=2131362418;

    public static int ivBack=2131362419;

    public static int ivChannels=2131362420;

    public static int ivClean=2131362421;

    public static int ivConfirmLanguage=2131362422;

    public static int ivConnection=2131362423;

    public static int ivConnectionStatus=2131362424;

    public static int ivCopy=2131362425;

    public static int ivCountryImage=2131362426;

    public static int ivDisnePlus=2131362427;

    public static int ivFiretv=2131362428;

    public static int ivHboMax=2131362429;

    public static int ivHowToRefresh=2131362430;

    public static int ivHulu=2131362431;

    public static int ivLanguageToolbarBack=2131362432;

    public static int ivLg=2131362433;

    public static int ivNetflix=2131362434;

    public static int ivNext=2131362435;

    public static int ivPad=2131362436;

    public static int ivPrimeVideo=2131362437;

    public static int ivPulsator=2131362438;

    public static int ivRoku=2131362439;

    public static int ivSamsung=2131362440;

    public static int ivSearch=2131362441;

    public static int ivSetting=2131362442;

    public static int ivSettingToolbarBack=2131362443;

    public static int ivShare=2131362444;

    public static int ivTop=2131362445;

    public static int ivTvConnectedOrNot=2131362446;

    public static int ivYoutube=2131362447;

    public static int iv_back=2131362448;

    public static int iv_camera=2131362449;

    public static int iv_folder=2131362451;

    public static int iv_rec_aud=2131362452;

    public static int iv_thumbnail=2131362453;

    public static int kb_check=2131362456;

    public static int keyboard_layout=2131362457;

    public static int layouinclude=2131362460;

    public static int layouincludeMedium=2131362461;

    public static int layoutAdNative=2131362463;

    public static int layoutAdNativeMedium=2131362464;

    public static int layoutFaqs=2131362465;

    public static int layoutHaveIR=2131362466;

    public static int layoutHowToConnect=2131362467;

    public static int layoutHowToRemote=2131362468;

    public static int layoutHowToTVCast=2131362469;

    public static int layoutIr=2131362470;

    public static int layoutMenu=2131362471;

    public static int layoutRateUs=2131362472;

    public static int layoutReconnect=2131362473;

    public static int layoutRemote=2131362474;

    public static int layoutRotate=2131362475;

    public static int layoutShareApp=2131362476;

    public static int layoutStop=2131362477;

    public static int layoutWifi=2131362478;

    public static int layout_bottom_bar=2131362479;

    public static int layout_duration=2131362480;

    public static int lin_bottom_action=2131362486;

    public static int lin_bottom_action_1=2131362487;

    public static int lin_bottom_action_2=2131362488;

    public static int lin_bottom_action_3=2131362489;

    public static int lin_btns=2131362490;

    public static int lin_step_1=2131362491;

    public static int lin_step_2=2131362492;

    public static int lin_top_action=2131362493;

    public static int linearLayout3=2131362498;

    public static int linear_button=2131362499;

    public static int linear_control=2131362500;

    public static int linear_time=2131362501;

    public static int ll1=2131362508;

    public static int ll2=2131362509;

    public static int llBottom=2131362510;

    public static int llButtons=2131362511;

    public static int llCastVideoQuicklyList=2131362512;

    public static int llCastVideoRemote=2131362513;

    public static int llCastVideoStop=2131362514;

    public static int llCastVideoVolumeMute=2131362515;

    public static int llChangeMIrroring=2131362516;

    public static int llDeviceConnected=2131362517;

    public static int llFirst=2131362518;

    public static int llNavigationTouchManage=2131362519;

    public static int llSecond=2131362520;

    public static int llTapToConnect=2131362521;

    public static int llThird=2131362522;

    public static int llTvConnectedOrNot=2131362523;

    public static int llYtAndNetflix=2131362524;

    public static int ll_folder=2131362526;

    public static int ll_no_item=2131362527;

    public static int llkeypad=2131362528;

    public static int lltypeSelector=2131362529;

    public static int loader=2131362530;

    public static int loadingText=2131362531;

    public static int loading_msg=2131362534;

    public static int logo_1=2131362535;

    public static int logo_2=2131362536;

    public static int logo_3=2131362537;

    public static int logo_4=2131362538;

    public static int lottieSwipe=2131362539;

    public static int main=2131362541;

    public static int mhl_folder=2131362749;

    public static int middle_view=2131362751;

    public static int mn=2131362753;

    public static int myVideoView=2131362849;

    public static int mz=2131362850;

    public static int nativeContainer=2131362851;

    public static int native_ad_icon_load=2131362855;

    public static int native_ad_sponsored_label_load=2131362859;

    public static int native_ad_title=2131362860;

    public static int no_device_found=2131362880;

    public static int no_wifi_view=2131362881;

    public static int pb_file_pick=2131362911;

    public static int pb_video_pick=2131362912;

    public static int pg_loading=2131362915;

    public static int progress=2131362921;

    public static int progressBar=2131362922;

    public static int pulsator=2131362926;

    public static int rc=2131362930;

    public static int rcvPhoto=2131362931;

    public static int rcv_list_media=2131362932;

    public static int rcv_list_media2=2131362933;

    public static int rcv_quickly_list=2131362934;

    public static int rec_tvs=2131362935;

    public static int recycler=2131362937;

    public static int recyclerView=2131362938;

    public static int recycler_devices=2131362939;

    public static int relativeLayout=2131362940;

    public static int relativeLayout2=2131362941;

    public static int remote=2131362942;

    public static int remote_top_linear=2131362943;

    public static int rl1=2131362958;

    public static int rlChannelChange=2131362959;

    public static int rlDetails=2131362960;

    public static int rlFeedbackOurApp=2131362961;

    public static int rlHapticFeedback=2131362962;

    public static int rlLanguageToolBar=2131362963;

    public static int rlMainLanguage=2131362964;

    public static int rlMenualButtonRemote=2131362965;

    public static int rlNext=2131362966;

    public static int rlNoAppFound=2131362967;

    public static int rlOnOffHome=2131362968;

    public static int rlPrivacyPolicy=2131362969;

    public static int rlSearchView=2131362970;

    public static int rlSelectedLanguage=2131362971;

    public static int rlSettingToolBar=2131362972;

    public static int rlSystemLanguage=2131362973;

    public static int rlTVSound=2131362974;

    public static int rlTermsOfService=2131362975;

    public static int rlTouchPadRemote=2131362976;

    public static int rlViewHeader=2131362977;

    public static int rlVolumeChange=2131362978;

    public static int rlWebUrlDetail=2131362979;

    public static int rl_auto_crop_root=2131362980;

    public static int rl_back=2131362981;

    public static int rl_done=2131362982;

    public static int rl_header=2131362983;

    public static int rl_item=2131362984;

    public static int rl_rec_aud=2131362985;

    public static int root_layout=2131362986;

    public static int rvFaq=2131362989;

    public static int rvLanguage=2131362990;

    public static int rvList=2131362991;

    public static int rvTotalChannels=2131362992;

    public static int rv_audio_pick=2131362993;

    public static int rv_file_pick=2131362994;

    public static int rv_folder=2131362995;

    public static int rv_image_pick=2131362996;

    public static int rv_top_divider=2131362997;

    public static int rv_video_pick=2131362998;

    public static int sbCastVideoTime=2131363002;

    public static int search_view=2131363019;

    public static int selected=2131363024;

    public static int settings=2131363026;

    public static int shadow=2131363027;

    public static int shimmerContainerNative=2131363030;

    public static int shimmer_container_native=2131363032;

    public static int svThemeTwoMain=2131363083;

    public static int switchHapticFeedback=2131363084;

    public static int switchTVSound=2131363085;

    public static int tb_image_pick=2131363101;

    public static int tb_pick=2131363102;

    public static int textOne=2131363106;

    public static int textView3=2131363113;

    public static int text_onboarding_description=2131363120;

    public static int text_onboarding_description1=2131363121;

    public static int theme=2131363129;

    public static int toolbar=2131363136;

    public static int toolbar1=2131363137;

    public static int tut_1=2131363154;

    public static int tut_2=2131363155;

    public static int tvActName=2131363156;

    public static int tvAd=2131363157;

    public static int tvAddRemote=2131363158;

    public static int tvAllowRequiredPermission=2131363159;

    public static int tvAppName=2131363160;

    public static int tvCastAudioAuthor=2131363161;

    public static int tvCastAudioTitle=2131363162;

    public static int tvCastPhotoTime=2131363163;

    public static int tvCastPhotoTitle=2131363164;

    public static int tvCastVideoMaxTime=2131363165;

    public static int tvCastVideoTime=2131363166;

    public static int tvCastVideoTitle=2131363167;

    public static int tvChangeConnectedDevice=2131363168;

    public static int tvConnectedTvName=2131363169;

    public static int tvDescription=2131363170;

    public static int tvDeviceName=2131363171;

    public static int tvDirect=2131363172;

    public static int tvDirectOne=2131363173;

    public static int tvDirectOneDetail=2131363174;

    public static int tvDirectThree=2131363175;

    public static int tvDirectThreeDetail=2131363176;

    public static int tvDirectTwo=2131363177;

    public static int tvDirectTwoDetail=2131363178;

    public static int tvDisconnectCurrentTv=2131363179;

    public static int tvDontLeavePage=2131363180;

    public static int tvEnterPairingCode=2131363181;

    public static int tvFeedbackOurApp=2131363182;

    public static int tvFeedbackOurAppDetail=2131363183;

    public static int tvHapticFeedback=2131363184;

    public static int tvHapticFeedbackDetail=2131363185;

    public static int tvHeading=2131363186;

    public static int tvHowToConnect=2131363187;

    public static int tvIntroDetailOne=2131363188;

    public static int tvIntroDetailThree=2131363189;

    public static int tvIntroDetailTwo=2131363190;

    public static int tvIntroTitleOne=2131363191;

    public static int tvIntroTitleThree=2131363192;

    public static int tvIntroTitleTwo=2131363193;

    public static int tvMonthName=2131363194;

    public static int tvNacessaryPermission=2131363195;

    public static int tvNo1=2131363196;

    public static int tvNo1Desc=2131363197;

    public static int tvNo2=2131363198;

    public static int tvNo2Desc=2131363199;

    public static int tvNo3=2131363200;

    public static int tvNo3Desc=2131363201;

    public static int tvNo4=2131363202;

    public static int tvNo4Desc=2131363203;

    public static int tvNo5=2131363204;

    public static int tvNo5Desc=2131363205;

    public static int tvNo6Desc=2131363206;

    public static int tvNoChannelFound=2131363207;

    public static int tvNoChannelInYoutTv=2131363208;

    public static int tvNoIR=2131363209;

    public static int tvPleaseDownload=2131363210;

    public static int tvPrivacyPolicy=2131363211;

    public static int tvPrivacyPolicyDetail=2131363212;

    public static int tvQuicklyListSize=2131363213;

    public static int tvScanQrOnBrowser=2131363214;

    public static int tvSelectedLanguageName=2131363215;

    public static int tvSetting=2131363216;

    public static int tvSmartTv=2131363217;

    public static int tvSmartTvOne=2131363218;

    public static int tvSmartTvOneDetail=2131363219;

    public static int tvSmartTvThree=2131363220;

    public static int tvSmartTvThreeDetail=2131363221;

    public static int tvSmartTvTwo=2131363222;

    public static int tvSmartTvTwoDetail=2131363223;

    public static int tvSub=2131363224;

    public static int tvSystemLanguage=2131363225;

    public static int tvSystemLanguageDetail=2131363226;

    public static int tvTVSound=2131363227;

    public static int tvTVSoundDetail=2131363228;

    public static int tvTermsOfService=2131363229;

    public static int tvTermsOfServiceDetail=2131363230;

    public static int tvTitle=2131363231;

    public static int tvTitleDesc=2131363232;

    public static int tvVideoDragItemName=2131363233;

    public static int tvVideoDragItemTime=2131363234;

    public static int tvWeb=2131363235;

    public static int tvWebLinkDetail=2131363236;

    public static int tvWebOne=2131363237;

    public static int tvWebOneDetail=2131363238;

    public static int tvWebTwo=2131363239;

    public static int tvWebTwoDetail=2131363240;

    public static int tvWelcome=2131363241;

    public static int tv_audio_title=2131363242;

    public static int tv_count=2131363243;

    public static int tv_done=2131363244;

    public static int tv_duration=2131363245;

    public static int tv_file_title=2131363246;

    public static int tv_folder=2131363247;

    public static int tv_folder_title=2131363248;

    public static int tv_header=2131363249;

    public static int tv_hty=2131363250;

    public static int tv_name=2131363251;

    public static int tv_remote_image=2131363255;

    public static int tv_size=2131363256;

    public static int tv_step_1=2131363257;

    public static int tv_step_1_1=2131363258;

    public static int tv_step_2=2131363259;

    public static int tv_step_2_2=2131363260;

    public static int tv_step_3=2131363261;

    public static int tv_title=2131363262;

    public static int tv_title_disconnect=2131363263;

    public static int two2=2131363264;

    public static int two3=2131363265;

    public static int two4=2131363266;

    public static int two5=2131363267;

    public static int two6=2131363268;

    public static int two7=2131363269;

    public static int two8=2131363270;

    public static int two9=2131363271;

    public static int txt_detail=2131363278;

    public static int txt_duration=2131363279;

    public static int txt_ir_detail=2131363280;

    public static int txt_ir_tv_remote=2131363281;

    public static int txt_title=2131363282;

    public static int txt_wifi_detail=2131363283;

    public static int txt_wifi_tv_remote=2131363284;

    public static int typeSelector=2131363285;

    public static int typeSelector2=2131363286;

    public static int usual=2131363293;

    public static int viewCheck=2131363296;

    public static int viewLanguage=2131363297;

    public static int viewLine=2131363298;

    public static int viewLineTop=2131363299;

    public static int viewPager=2131363300;

    public static int viewPagerTheme=2131363301;

    public static int view_swipe=2131363304;

    public static int viweFive=2131363312;

    public static int viweFour=2131363313;

    public static int viweOne=2131363314;

    public static int viweThree=2131363315;

    public static int viweTwo=2131363316;

    public static int vp_image_pick=2131363318;

    private id() {
    }
  }

  public static final class layout {
    public static int activity_add_remote=2131558428;

    public static int activity_cast_media=2131558429;

    public static int activity_faqs=2131558430;

    public static int activity_feedback=2131558431;

    public static int activity_firetv=2131558432;

    public static int activity_home_bottom_menu=2131558433;

    public static int activity_how_to_use=2131558434;

    public static int activity_irsearch=2131558435;

    public static int activity_keyboard_typing=2131558436;

    public static int activity_language=2131558437;

    public static int activity_media_list=2131558438;

    public static int activity_on_bording=2131558439;

    public static int activity_screen_mirroring=2131558440;

    public static int activity_search_tv=2131558441;

    public static int activity_setting=2131558442;

    public static int activity_splash=2131558443;

    public static int activity_start=2131558444;

    public static int back_from_preview=2131558459;

    public static int bottom_sheet_album=2131558460;

    public static int bottom_sheet_layout=2131558461;

    public static int channels_grid_item_lg=2131558470;

    public static int custom_native_full_screen=2131558483;

    public static int dialog_change_connected_tv=2131558499;

    public static int dialog_disconnect=2131558500;

    public static int dialog_necessary_permission=2131558502;

    public static int dialog_no_channel_support_in_tv=2131558503;

    public static int dialog_pairing_code=2131558504;

    public static int dialog_progress=2131558506;

    public static int dialog_type_remote=2131558508;

    public static int fragment_apps=2131558513;

    public static int fragment_best_app_for_your_smart_tv_intro=2131558514;

    public static int fragment_channel=2131558515;

    public static int fragment_channels=2131558516;

    public static int fragment_control=2131558517;

    public static int fragment_media_all=2131558518;

    public static int fragment_mirrroring=2131558519;

    public static int fragment_remote_new=2131558520;

    public static int fragment_remote_roku=2131558521;

    public static int fragment_remote_theme_four_new=2131558522;

    public static int fragment_remote_theme_one_new=2131558523;

    public static int fragment_remote_theme_three_new=2131558524;

    public static int fragment_remote_theme_two_new=2131558525;

    public static int fragment_settings=2131558526;

    public static int fragment_suitable_for_any_brands_intro=2131558527;

    public static int fragment_theme=2131558528;

    public static int fragment_user_friendly_interface_intro=2131558529;

    public static int full_screen_native=2131558530;

    public static int g2=2131558531;

    public static int how_to_connect_bottom_sheet=2131558532;

    public static int ite_tv_channel=2131558535;

    public static int ite_tv_name=2131558536;

    public static int item_album_photo=2131558537;

    public static int item_album_photo_new=2131558538;

    public static int item_audio_drag=2131558539;

    public static int item_channel=2131558540;

    public static int item_channel_ad=2131558541;

    public static int item_faq=2131558542;

    public static int item_page=2131558543;

    public static int item_photos_radius=2131558544;

    public static int item_photos_radius_sub=2131558545;

    public static int item_photos_radius_sub2=2131558546;

    public static int item_theme=2131558548;

    public static int item_video_drag=2131558549;

    public static int layout_hty=2131558552;

    public static int layout_item_video=2131558554;

    public static int layout_loading_ads_native=2131558555;

    public static int layout_toolbar=2131558561;

    public static int loading_native_medium=2131558569;

    public static int loading_native_small=2131558570;

    public static int native_large=2131558703;

    public static int native_medium=2131558704;

    public static int native_small=2131558705;

    public static int rec_grid_header=2131558722;

    public static int rec_grid_item=2131558723;

    public static int reconect_dialog=2131558724;

    public static int row_item_language=2131558725;

    public static int shimmer_layout_medium=2131558730;

    public static int stratfragment_4=2131558734;

    public static int video_loading=2131558736;

    public static int view_header=2131558738;

    public static int vw_activity_audio_pick=2131558739;

    public static int vw_activity_file_pick=2131558740;

    public static int vw_activity_image_browser=2131558741;

    public static int vw_activity_image_pick=2131558742;

    public static int vw_activity_video_pick=2131558743;

    public static int vw_layout_folder_list=2131558744;

    public static int vw_layout_item_audio_pick=2131558745;

    public static int vw_layout_item_folder_list=2131558746;

    public static int vw_layout_item_image_pick=2131558747;

    public static int vw_layout_item_normal_file_pick=2131558748;

    public static int vw_layout_item_video_pick=2131558749;

    public static int vw_layout_top_bar=2131558750;

    private layout() {
    }
  }

  public static final class menu {
    public static int bottom_nav_menu=2131689472;

    public static int bottom_nav_menu_firetv=2131689473;

    public static int bottom_nav_menu_ir=2131689474;

    public static int bottom_nav_menu_roku=2131689475;

    public static int vw_menu_image_pick=2131689478;

    private menu() {
    }
  }

  public static final class mipmap {
    public static int ic_launcher=2131755008;

    public static int ic_launcher_foreground=2131755009;

    public static int ic_launcher_round=2131755010;

    private mipmap() {
    }
  }

  public static final class raw {
    public static int bundled_cert=2131886083;

    public static int omsdk_v_1_0=2131886087;

    public static int preloader=2131886088;

    public static int sdkinternalca=2131886090;

    public static int swipe_animation=2131886091;

    public static int v_client=2131886092;

    public static int v_server=2131886093;

    private raw() {
    }
  }

  public static final class string {
    public static int Processing=2131951616;

    public static int _1=2131951617;

    public static int _2=2131951618;

    public static int _3=2131951619;

    public static int adjust_token=2131951647;

    public static int admob_app_id=2131951648;

    public static int allfeatures=2131951703;

    public static int allow_required_permission=2131951704;

    public static int alreadypremium=2131951705;

    public static int androidtvwarn=2131951706;

    public static int androidx_startup=2131951707;

    public static int annual=2131951708;

    public static int app_name=2131951709;

    public static int appbar_scrolling_view_behavior=2131951711;

    public static int applied=2131951712;

    public static int apply=2131951724;

    public static int appopen_resume=2131951725;

    public static int appopen_splash=2131951726;

    public static int apps=2131951727;

    public static int are_you_sure_you_want_to_exit=2131951728;

    public static int backsure=2131951729;

    public static int banner_all_screen=2131951730;

    public static int banner_splash=2131951731;

    public static int bestvalue=2131951732;

    public static int bottom_sheet_behavior=2131951733;

    public static int bottomsheet_action_expand_halfway=2131951736;

    public static int cancel=2131951750;

    public static int cancel_options=2131951751;

    public static int cast=2131951752;

    public static int cast_ad_label=2131951753;

    public static int cast_audito=2131951754;

    public static int cast_casting_to_device=2131951755;

    public static int cast_closed_captions=2131951756;

    public static int cast_closed_captions_unavailable=2131951757;

    public static int cast_connecting_to_device=2131951758;

    public static int cast_device_chooser_searching_for_devices=2131951759;

    public static int cast_device_chooser_title=2131951760;

    public static int cast_disconnect=2131951761;

    public static int cast_dynamic_group_name_format=2131951762;

    public static int cast_expanded_controller_ad_image_description=2131951763;

    public static int cast_expanded_controller_ad_in_progress=2131951764;

    public static int cast_expanded_controller_background_image=2131951765;

    public static int cast_expanded_controller_live_head_description=2131951766;

    public static int cast_expanded_controller_live_stream_indicator=2131951767;

    public static int cast_expanded_controller_loading=2131951768;

    public static int cast_expanded_controller_skip_ad_label=2131951769;

    public static int cast_expanded_controller_skip_ad_text=2131951770;

    public static int cast_forward=2131951771;

    public static int cast_forward_10=2131951772;

    public static int cast_forward_30=2131951773;

    public static int cast_intro_overlay_button_text=2131951774;

    public static int cast_invalid_stream_duration_text=2131951775;

    public static int cast_invalid_stream_position_text=2131951776;

    public static int cast_live_label=2131951777;

    public static int cast_mute=2131951778;

    public static int cast_notification_connected_message=2131951779;

    public static int cast_notification_connecting_message=2131951780;

    public static int cast_notification_default_channel_name=2131951781;

    public static int cast_notification_disconnect=2131951782;

    public static int cast_pause=2131951783;

    public static int cast_photo=2131951784;

    public static int cast_photo_online=2131951785;

    public static int cast_photo_web=2131951786;

    public static int cast_play=2131951787;

    public static int cast_rewind=2131951788;

    public static int cast_rewind_10=2131951789;

    public static int cast_rewind_30=2131951790;

    public static int cast_seek_bar=2131951791;

    public static int cast_skip_next=2131951792;

    public static int cast_skip_prev=2131951793;

    public static int cast_stop=2131951794;

    public static int cast_stop_live_stream=2131951795;

    public static int cast_tracks_chooser_dialog_audio=2131951796;

    public static int cast_tracks_chooser_dialog_cancel=2131951797;

    public static int cast_tracks_chooser_dialog_closed_captions=2131951798;

    public static int cast_tracks_chooser_dialog_default_track_name=2131951799;

    public static int cast_tracks_chooser_dialog_none=2131951800;

    public static int cast_tracks_chooser_dialog_ok=2131951801;

    public static int cast_tracks_chooser_dialog_subtitles=2131951802;

    public static int cast_unmute=2131951803;

    public static int cast_video=2131951804;

    public static int cast_zero_devices_found=2131951805;

    public static int cast_zero_devices_learn_more_description=2131951806;

    public static int ch=2131951807;

    public static int change_connected_device=2131951808;

    public static int channel=2131951809;

    public static int channels=2131951810;

    public static int checkkeyboard=2131951814;

    public static int click_refresh_button=2131951816;

    public static int com_google_firebase_crashlytics_mapping_file_id=2131951820;

    public static int compnoads=2131951862;

    public static int confirm=2131951863;

    public static int confirmconnection=2131951864;

    public static int connect_sdk_connection_failed=2131951865;

    public static int connect_sdk_pairing_pin_prompt_tv=2131951866;

    public static int connect_sdk_pairing_simple_prompt_tv=2131951867;

    public static int connect_sdk_pairing_simple_title_tv=2131951868;

    public static int connect_sdk_picker_select_device=2131951869;

    public static int connect_to_device=2131951870;

    public static int connect_to_tv=2131951871;

    public static int connectionfailed=2131951872;

    public static int contactus=2131951873;

    public static int control=2131951874;

    public static int copy_toast_msg=2131951875;

    public static int cv=2131951876;

    public static int default_theme=2131951879;

    public static int default_web_client_id=2131951880;

    public static int defaults=2131951881;

    public static int devicenotsupported=2131951882;

    public static int direct=2131951883;

    public static int direct_details_one=2131951884;

    public static int direct_details_three=2131951885;

    public static int direct_details_two=2131951886;

    public static int disconnected=2131951887;

    public static int ed=2131951906;

    public static int enterpairingcode=2131951907;

    public static int er=2131951908;

    public static int facebook_app_id=2131951915;

    public static int facebook_client_token=2131951916;

    public static int fallback_menu_item_copy_link=2131951917;

    public static int fallback_menu_item_open_in_browser=2131951918;

    public static int fallback_menu_item_share_link=2131951919;

    public static int faq_description1=2131951920;

    public static int faq_description10=2131951921;

    public static int faq_description11=2131951922;

    public static int faq_description12=2131951923;

    public static int faq_description13=2131951924;

    public static int faq_description14=2131951925;

    public static int faq_description15=2131951926;

    public static int faq_description16=2131951927;

    public static int faq_description17=2131951928;

    public static int faq_description18=2131951929;

    public static int faq_description19=2131951930;

    public static int faq_description2=2131951931;

    public static int faq_description20=2131951932;

    public static int faq_description21=2131951933;

    public static int faq_description22=2131951934;

    public static int faq_description23=2131951935;

    public static int faq_description24=2131951936;

    public static int faq_description25=2131951937;

    public static int faq_description26=2131951938;

    public static int faq_description27=2131951939;

    public static int faq_description28=2131951940;

    public static int faq_description29=2131951941;

    public static int faq_description3=2131951942;

    public static int faq_description30=2131951943;

    public static int faq_description31=2131951944;

    public static int faq_description32=2131951945;

    public static int faq_description33=2131951946;

    public static int faq_description34=2131951947;

    public static int faq_description35=2131951948;

    public static int faq_description4=2131951949;

    public static int faq_description5=2131951950;

    public static int faq_description6=2131951951;

    public static int faq_description7=2131951952;

    public static int faq_description8=2131951953;

    public static int faq_description9=2131951954;

    public static int faq_title1=2131951955;

    public static int faq_title2=2131951956;

    public static int faq_title3=2131951957;

    public static int faq_title4=2131951958;

    public static int faq_title5=2131951959;

    public static int faq_title6=2131951960;

    public static int faq_title7=2131951961;

    public static int faq_title_10=2131951962;

    public static int faq_title_11=2131951963;

    public static int faq_title_12=2131951964;

    public static int faq_title_13=2131951965;

    public static int faq_title_14=2131951966;

    public static int faq_title_15=2131951967;

    public static int faq_title_16=2131951968;

    public static int faq_title_17=2131951969;

    public static int faq_title_18=2131951970;

    public static int faq_title_19=2131951971;

    public static int faq_title_20=2131951972;

    public static int faq_title_21=2131951973;

    public static int faq_title_22=2131951974;

    public static int faq_title_23=2131951975;

    public static int faq_title_24=2131951976;

    public static int faq_title_25=2131951977;

    public static int faq_title_26=2131951978;

    public static int faq_title_27=2131951979;

    public static int faq_title_28=2131951980;

    public static int faq_title_29=2131951981;

    public static int faq_title_30=2131951982;

    public static int faq_title_31=2131951983;

    public static int faq_title_32=2131951984;

    public static int faq_title_33=2131951985;

    public static int faq_title_34=2131951986;

    public static int faq_title_35=2131951987;

    public static int faq_title_8=2131951988;

    public static int faq_title_9=2131951989;

    public static int faq_v2_cast_1=2131951990;

    public static int faq_v2_cast_2=2131951991;

    public static int faq_v2_cast_3=2131951992;

    public static int faq_v2_cast_4=2131951993;

    public static int faq_v2_connect_1=2131951994;

    public static int faq_v2_connect_2=2131951995;

    public static int faq_v2_connect_3=2131951996;

    public static int faq_v2_connect_4=2131951997;

    public static int faq_v2_remote_1=2131951998;

    public static int faq_v2_remote_2=2131951999;

    public static int faq_v2_remote_3=2131952000;

    public static int faq_v2_remote_4=2131952001;

    public static int faq_v2_remote_5=2131952002;

    public static int faqs=2131952003;

    public static int feedback=2131952005;

    public static int feedback_our_app=2131952006;

    public static int feedback_our_app_detail=2131952007;

    public static int feedback_submit=2131952008;

    public static int feedback_submit_err=2131952009;

    public static int firetvconnecting=2131952010;

    public static int founddevices=2131952011;

    public static int gcm_defaultSenderId=2131952012;

    public static int go_to_setting=2131952013;

    public static int google_api_key=2131952014;

    public static int google_app_id=2131952015;

    public static int google_crash_reporting_api_key=2131952016;

    public static int google_storage_bucket=2131952017;

    public static int haptic_feedback=2131952018;

    public static int haptic_feedback_detail=2131952019;

    public static int help_us_to_create_better_experience_for_you=2131952020;

    public static int hide_bottom_view_on_scroll_behavior=2131952021;

    public static int how_to_connect=2131952022;

    public static int how_to_connect_=2131952023;

    public static int how_to_connect_this_app_to_tv=2131952024;

    public static int how_to_enable_connection_on=2131952025;

    public static int how_to_remote_control=2131952026;

    public static int how_to_tv_cast=2131952027;

    public static int how_to_use=2131952028;

    public static int how_to_use_tv_cast=2131952029;

    public static int i_got_it=2131952030;

    public static int icon_content_description=2131952032;

    public static int if_streaming_won_t_start_wait_for_few_seconds_and_try_again=2131952033;

    public static int if_your_tv_device_cannot_be_found_please_reboot_power_reset_it_and_try_again=2131952034;

    public static int image_size=2131952035;

    public static int inputtext=2131952038;

    public static int inter_back=2131952039;

    public static int inter_splash_id=2131952040;

    public static int intro_detail_one=2131952041;

    public static int intro_detail_three=2131952042;

    public static int intro_detail_two=2131952043;

    public static int intro_title_one=2131952044;

    public static int intro_title_three=2131952045;

    public static int intro_title_two=2131952046;

    public static int intrsial_ad_id_for_welcome_screen=2131952047;

    public static int ir_not_found=2131952048;

    public static int item_view_role_description=2131952049;

    public static int language=2131952050;

    public static int loading=2131952051;

    public static int make_sure_your_phone_and_tv_are_connected_to_the_same_wifi_network_and_your_vpn_is_off=2131952070;

    public static int makesure1=2131952071;

    public static int makesure2=2131952072;

    public static int media_notification_channel_name=2131952119;

    public static int messenger_send_button_text=2131952120;

    public static int mirroring=2131952121;

    public static int mirroringaudio=2131952122;

    public static int mirroringoption1=2131952123;

    public static int mirroringoption2=2131952124;

    public static int mirroringoption3=2131952125;

    public static int mirroringphotos=2131952126;

    public static int mirroringvideos=2131952127;

    public static int mr_button_content_description=2131952128;

    public static int mr_cast_button_connected=2131952129;

    public static int mr_cast_button_connecting=2131952130;

    public static int mr_cast_button_disconnected=2131952131;

    public static int mr_cast_dialog_title_view_placeholder=2131952132;

    public static int mr_chooser_searching=2131952134;

    public static int mr_chooser_title=2131952135;

    public static int mr_controller_album_art=2131952144;

    public static int mr_controller_casting_screen=2131952145;

    public static int mr_controller_close_description=2131952146;

    public static int mr_controller_collapse_group=2131952147;

    public static int mr_controller_disconnect=2131952148;

    public static int mr_controller_expand_group=2131952149;

    public static int mr_controller_no_info_available=2131952150;

    public static int mr_controller_no_media_selected=2131952151;

    public static int mr_controller_pause=2131952152;

    public static int mr_controller_play=2131952153;

    public static int mr_controller_stop=2131952154;

    public static int mr_controller_stop_casting=2131952155;

    public static int mr_controller_volume_slider=2131952156;

    public static int mr_dialog_default_group_name=2131952157;

    public static int mr_dialog_groupable_header=2131952158;

    public static int mr_dialog_transferable_header=2131952159;

    public static int mr_system_route_name=2131952160;

    public static int mr_user_route_category_name=2131952161;

    public static int native_body=2131952218;

    public static int native_cast=2131952219;

    public static int native_cast_photo=2131952220;

    public static int native_cast_photo_cast=2131952221;

    public static int native_cast_video=2131952222;

    public static int native_cast_video_cast=2131952223;

    public static int native_channel=2131952224;

    public static int native_direct=2131952225;

    public static int native_headline=2131952226;

    public static int native_language_one=2131952227;

    public static int native_language_two=2131952228;

    public static int native_language_two_all_price=2131952229;

    public static int native_language_two_high=2131952230;

    public static int native_list_device_tv=2131952231;

    public static int native_media_view=2131952232;

    public static int native_no_device=2131952233;

    public static int native_onbording_full_screen=2131952234;

    public static int native_onbording_one=2131952235;

    public static int native_onbording_three=2131952236;

    public static int native_onbording_two=2131952237;

    public static int native_search_device=2131952238;

    public static int native_smartTV=2131952239;

    public static int native_welcome=2131952240;

    public static int navigation=2131952241;

    public static int necessary_permission=2131952243;

    public static int no=2131952244;

    public static int no_application_found=2131952245;

    public static int no_channel_in_your_tv=2131952246;

    public static int no_device_found=2131952247;

    public static int no_internet=2131952248;

    public static int nopurchases=2131952249;

    public static int noroku=2131952250;

    public static int not_support=2131952252;

    public static int number=2131952256;

    public static int ok=2131952266;

    public static int pairingwithtv=2131952268;

    public static int permissiondenied=2131952274;

    public static int permissiondeniedtext=2131952275;

    public static int photo=2131952276;

    public static int photo_cast_online=2131952277;

    public static int photo_cast_web=2131952278;

    public static int photo_casting=2131952279;

    public static int photo_library=2131952280;

    public static int photovideocast=2131952281;

    public static int playbackerror=2131952282;

    public static int playlist_size=2131952283;

    public static int please_download_and_try_again=2131952284;

    public static int please_enter_your_feedback=2131952285;

    public static int please_give_more_details_about_your_requirements=2131952286;

    public static int premium=2131952287;

    public static int preparingvideo=2131952288;

    public static int privacy_options=2131952289;

    public static int privacy_policy=2131952290;

    public static int privacy_policy_setting=2131952291;

    public static int privacy_policy_setting_detail=2131952292;

    public static int project_id=2131952293;

    public static int purchasesrestored=2131952294;

    public static int queue=2131952295;

    public static int ratetext=2131952298;

    public static int rateus=2131952299;

    public static int rationale_ask_again=2131952301;

    public static int reconnect=2131952302;

    public static int remote=2131952303;

    public static int requestfeature=2131952306;

    public static int restart_tv_remote_app=2131952307;

    public static int restart_your_router=2131952308;

    public static int restorepurchase=2131952309;

    public static int rotate=2131952310;

    public static int samsungauth=2131952318;

    public static int scan_the_qr_code_on_browser_or_enter_the_code=2131952319;

    public static int screenmirroring=2131952320;

    public static int search_here=2131952321;

    public static int search_menu_title=2131952322;

    public static int searching=2131952323;

    public static int searching_nearby_device=2131952324;

    public static int searchtvbrand=2131952325;

    public static int selecttvbrand=2131952327;

    public static int settings=2131952328;

    public static int shareapp=2131952329;

    public static int sharetext=2131952330;

    public static int sharetitle=2131952331;

    public static int smart_tv=2131952332;

    public static int smart_tv_details_one=2131952333;

    public static int smart_tv_details_three=2131952334;

    public static int smart_tv_details_two=2131952335;

    public static int start=2131952336;

    public static int start_mirroring=2131952337;

    public static int start_screen_detail=2131952338;

    public static int startfreenow=2131952339;

    public static int status_bar_notification_info_overflow=2131952340;

    public static int step_1=2131952341;

    public static int stop=2131952342;

    public static int stop_mirroring=2131952343;

    public static int submit_feedback=2131952344;

    public static int subsprice=2131952345;

    public static int system_language=2131952347;

    public static int system_language_detail=2131952348;

    public static int tap_to_connect=2131952350;

    public static int term_of_service=2131952352;

    public static int term_of_service_detail=2131952353;

    public static int text_add_remote=2131952354;

    public static int text_detail_ir_remote=2131952355;

    public static int text_detail_wifi_remote=2131952356;

    public static int text_disconnect=2131952357;

    public static int text_ir_tv_remote=2131952358;

    public static int text_type_remote=2131952359;

    public static int text_universal_tv_remote=2131952360;

    public static int text_wifi_tv_remote=2131952361;

    public static int the_list_of_supported_tvs_samsung_lg_sony_roku_fire_tv_chromecast_tcl_hisense_philips=2131952362;

    public static int theme=2131952363;

    public static int this_may_disconnect_your_current_device=2131952364;

    public static int tiktok_token=2131952365;

    public static int title_settings_dialog=2131952366;

    public static int touchpad=2131952367;

    public static int try_to_use_the_following_advices_to_resolve_the_issue=2131952368;

    public static int turnonwifi=2131952520;

    public static int tutorial_cast1=2131952521;

    public static int tutorial_cast2=2131952522;

    public static int tutorial_cast3=2131952523;

    public static int tutorial_cast4=2131952524;

    public static int tutorial_connect1=2131952525;

    public static int tutorial_connect2=2131952526;

    public static int tutorial_connect3=2131952527;

    public static int tv_remote_control=2131952528;

    public static int tv_sound=2131952529;

    public static int tv_sound_detail=2131952530;

    public static int tvempty=2131952531;

    public static int unlockprem=2131952532;

    public static int unlocktext=2131952533;

    public static int unlocktitle=2131952534;

    public static int useirmode=2131952535;

    public static int video_casting=2131952536;

    public static int video_library=2131952537;

    public static int videoplayback=2131952538;

    public static int voicefeature=2131952539;

    public static int vol=2131952540;

    public static int vw_all=2131952541;

    public static int vw_camera_permission=2131952542;

    public static int vw_confirm=2131952543;

    public static int vw_no_audio_app=2131952544;

    public static int vw_no_audio_play_app=2131952545;

    public static int vw_no_photo_app=2131952546;

    public static int vw_no_video_app=2131952547;

    public static int vw_no_video_play_app=2131952548;

    public static int vw_rationale_storage=2131952549;

    public static int vw_record_audio=2131952550;

    public static int vw_up_to_max=2131952551;

    public static int wait_before_you_go_take_a_closer_look_at_our_apps=2131952552;

    public static int warning=2131952553;

    public static int watchtutorial=2131952554;

    public static int web=2131952556;

    public static int web_details_one=2131952557;

    public static int web_details_two=2131952558;

    public static int web_link_detail=2131952559;

    public static int welcome_to=2131952560;

    public static int wifi_not_connected=2131952562;

    public static int write_your_requirements_here=2131952563;

    public static int yandex_mobileads_age_restricted_user=2131952564;

    public static int yandex_mobileads_automatic_sdk_initialization=2131952565;

    public static int yearprice=2131952566;

    public static int yes=2131952567;

    private string() {
    }
  }

  public static final class style {
    public static int AlertDialogTheme=2132017155;

    public static int AppAlertDialogExit=2132017161;

    public static int AppTheme_Ads=2132017197;

    public static int AppTheme_AdsNew=2132017199;

    public static int AppTheme_Ads_medium=2132017198;

    public static int AppTheme_Splash=2132017200;

    public static int Base_Theme_UniversalTVRemoteControl=2132017303;

    public static int BottomBar=2132017465;

    public static int BottomSheetDialogTheme_Transparent=2132017467;

    public static int BottomSheet_Transparent=2132017466;

    public static int DialogAnimation=2132017475;

    public static int MirroringToolbar=2132017516;

    public static int MyButtonStyle=2132017517;

    public static int PauseDialogAnimation=2132017519;

    public static int RoundedCorners=2132017534;

    public static int SearchViewStyle=2132017552;

    public static int SeekBarColor=2132017553;

    public static int Theme_AppCompat_Translucent=2132017999;

    public static int Theme_UniMote=2132018000;

    public static int Theme_UniversalTVRemoteControl=2132017889;

    public static int TitleDialogTextStyle=2132018001;

    public static int WhiteDrawerIconStyle=2132018002;

    public static int bottomDialog=2132018364;

    public static int btn_style=2132018365;

    public static int vw_FilePickerTheme=2132018427;

    public static int vw_OverflowMenuStyle=2132018428;

    public static int vw_ToolbarTheme=2132018429;

    private style() {
    }
  }

  public static final class styleable {
    public static int[] Drag={
      2130969181
    };

    public static int Drag_handle_id=0;

    public static int[] MaxHeightLayout={
      2130969477
    };

    public static int[] MaxHeightLayout_mhl_HeightRatio={
    };

    public static int MaxHeightLayout_mhl_HeightDimen=0;

    private styleable() {
    }
  }

  public static final class xml {
    public static int backup_rules=2132148224;

    public static int business=2132148225;

    public static int data_extraction_rules=2132148226;

    public static int education=2132148227;

    public static int file_paths=2132148228;

    public static int games=2132148230;

    public static int moviestv=2132148233;

    public static int network_security_config=2132148234;

    public static int shopping=2132148235;

    public static int sportsfitness=2132148236;

    public static int utilities=2132148237;

    private xml() {
    }
  }
}
