/*
 * Maps each of 192 names to a distinct int constant and does nothing else, so there are no
 * methods, no shared mutable state and no call order to respect. Values run from 2130837504 to
 * 2130837695, rising by exactly one from each field to the next in declaration order. Each field
 * is a static final int set from a literal, so it is a compile-time constant. Any class that reads
 * it gets the number copied in when that class is compiled, and it can serve as a switch case
 * label.
 */
package cn.galvevex.feiyuexuetang;

/**
 * Being final with only static constant fields, the class holds no per-instance data and nothing
 * in it can change at run time. Its meaning lies entirely in which number each name carries.
 */
public final class R$drawable {
    /**
     * Base of the run. Every later constant equals this value plus its zero-based position, so the
     * 60th field, badge_level_1, is 2130837504 + 59 = 2130837563. Inserting a field in the middle
     * would shift every value after it, and the old numbers would survive in already compiled
     * readers.
     */
    public static final int abc_ab_share_pack_mtrl_alpha = 2130837504;
    public static final int abc_btn_borderless_material = 2130837505;
    public static final int abc_btn_check_material = 2130837506;
    public static final int abc_btn_check_to_on_mtrl_000 = 2130837507;
    public static final int abc_btn_check_to_on_mtrl_015 = 2130837508;
    public static final int abc_btn_default_mtrl_shape = 2130837509;
    public static final int abc_btn_radio_material = 2130837510;
    public static final int abc_btn_radio_to_on_mtrl_000 = 2130837511;
    public static final int abc_btn_radio_to_on_mtrl_015 = 2130837512;
    public static final int abc_btn_rating_star_off_mtrl_alpha = 2130837513;
    public static final int abc_btn_rating_star_on_mtrl_alpha = 2130837514;
    /**
     * The switch pair ending in _00001 and _00012 holds neighbouring values 2130837515 and
     * 2130837516. The _000 and _015 pairs above follow the same pattern, so the numeric suffix in
     * a name never appears in the value.
     */
    public static final int abc_btn_switch_to_on_mtrl_00001 = 2130837515;
    public static final int abc_btn_switch_to_on_mtrl_00012 = 2130837516;
    public static final int abc_cab_background_internal_bg = 2130837517;
    public static final int abc_cab_background_top_material = 2130837518;
    public static final int abc_cab_background_top_mtrl_alpha = 2130837519;
    public static final int abc_dialog_material_background_dark = 2130837520;
    public static final int abc_dialog_material_background_light = 2130837521;
    public static final int abc_edit_text_material = 2130837522;
    public static final int abc_ic_ab_back_mtrl_am_alpha = 2130837523;
    public static final int abc_ic_clear_mtrl_alpha = 2130837524;
    public static final int abc_ic_commit_search_api_mtrl_alpha = 2130837525;
    public static final int abc_ic_go_search_api_mtrl_alpha = 2130837526;
    public static final int abc_ic_menu_copy_mtrl_am_alpha = 2130837527;
    public static final int abc_ic_menu_cut_mtrl_alpha = 2130837528;
    public static final int abc_ic_menu_moreoverflow_mtrl_alpha = 2130837529;
    public static final int abc_ic_menu_paste_mtrl_am_alpha = 2130837530;
    public static final int abc_ic_menu_selectall_mtrl_alpha = 2130837531;
    public static final int abc_ic_menu_share_mtrl_alpha = 2130837532;
    public static final int abc_ic_search_api_mtrl_alpha = 2130837533;
    public static final int abc_ic_voice_search_api_mtrl_alpha = 2130837534;
    /**
     * Names differing only in a dark or light ending sit next to each other with consecutive
     * values, dark first, because the fields are ordered by full name.
     */
    public static final int abc_item_background_holo_dark = 2130837535;
    public static final int abc_item_background_holo_light = 2130837536;
    public static final int abc_list_divider_mtrl_alpha = 2130837537;
    public static final int abc_list_focused_holo = 2130837538;
    public static final int abc_list_longpressed_holo = 2130837539;
    public static final int abc_list_pressed_holo_dark = 2130837540;
    public static final int abc_list_pressed_holo_light = 2130837541;
    /**
     * The longest names follow the same offset rule: this is the 39th field, so 2130837504 + 38 =
     * 2130837542.
     */
    public static final int abc_list_selector_background_transition_holo_dark = 2130837542;
    public static final int abc_list_selector_background_transition_holo_light = 2130837543;
    public static final int abc_list_selector_disabled_holo_dark = 2130837544;
    public static final int abc_list_selector_disabled_holo_light = 2130837545;
    public static final int abc_list_selector_holo_dark = 2130837546;
    public static final int abc_list_selector_holo_light = 2130837547;
    public static final int abc_menu_hardkey_panel_mtrl_mult = 2130837548;
    public static final int abc_popup_background_mtrl_mult = 2130837549;
    public static final int abc_ratingbar_full_material = 2130837550;
    public static final int abc_spinner_mtrl_am_alpha = 2130837551;
    public static final int abc_spinner_textfield_background_material = 2130837552;
    public static final int abc_switch_thumb_material = 2130837553;
    public static final int abc_switch_track_mtrl_alpha = 2130837554;
    public static final int abc_tab_indicator_material = 2130837555;
    public static final int abc_tab_indicator_mtrl_alpha = 2130837556;
    public static final int abc_text_cursor_mtrl_alpha = 2130837557;
    public static final int abc_textfield_activated_mtrl_alpha = 2130837558;
    public static final int abc_textfield_default_mtrl_alpha = 2130837559;
    public static final int abc_textfield_search_activated_mtrl_alpha = 2130837560;
    public static final int abc_textfield_search_default_mtrl_alpha = 2130837561;
    /**
     * Last of the 59 fields prefixed abc_, at offset 58, giving 2130837562. Every name with that
     * prefix sorts before every other name here, so the prefix forms one unbroken block of values.
     */
    public static final int abc_textfield_search_material = 2130837562;
    /**
     * The four badge_level fields hold 2130837563 to 2130837566, so level n maps to 2130837562 +
     * n, for example level 3 to 2130837565. That arithmetic holds only while these four stay
     * adjacent and in this order.
     */
    public static final int badge_level_1 = 2130837563;
    public static final int badge_level_2 = 2130837564;
    public static final int badge_level_3 = 2130837565;
    public static final int badge_level_4 = 2130837566;
    /**
     * Plain names resume here in strict alphabetical order. This puts button just before
     * button_bg_normal, since a name that is a prefix of another sorts first.
     */
    public static final int busy = 2130837567;
    public static final int button = 2130837568;
    public static final int button_bg_normal = 2130837569;
    public static final int button_bg_selected = 2130837570;
    public static final int button_selector = 2130837571;
    public static final int button_selector_default = 2130837572;
    /**
     * The checked and uncheck names form a pair with consecutive values 2130837573 and 2130837574.
     */
    public static final int checkbox_checked = 2130837573;
    public static final int checkbox_uncheck = 2130837574;
    /**
     * The four course_radio names occupy 2130837575 to 2130837578. The checked and unchecked names
     * are not adjacent because group_border and selector sort between them.
     */
    public static final int course_radio_checked = 2130837575;
    public static final int course_radio_group_border = 2130837576;
    public static final int course_radio_selector = 2130837577;
    public static final int course_radio_unchecked = 2130837578;
    public static final int examination_in_progress = 2130837579;
    public static final int final_result = 2130837580;
    /**
     * The four home_image_selector names end in course, examination, home and setting. The same
     * four words reappear below as ic_ names, each with a _selected partner.
     */
    public static final int home_image_selector_course = 2130837581;
    public static final int home_image_selector_examination = 2130837582;
    public static final int home_image_selector_home = 2130837583;
    public static final int home_image_selector_setting = 2130837584;
    /**
     * Start of the 41 ic_ fields in the alphabetical run, from 2130837585 to 2130837625. The
     * second ic_ group near the end of the class falls outside this range.
     */
    public static final int ic_about = 2130837585;
    public static final int ic_action_share = 2130837586;
    public static final int ic_app = 2130837587;
    public static final int ic_arrow_return = 2130837588;
    public static final int ic_arrow_right = 2130837589;
    public static final int ic_clear_cache = 2130837590;
    public static final int ic_course = 2130837591;
    public static final int ic_course_selected = 2130837592;
    public static final int ic_courseware_list_item_all = 2130837593;
    public static final int ic_default_head_potrait = 2130837594;
    public static final int ic_download = 2130837595;
    public static final int ic_examination = 2130837596;
    public static final int ic_examination_selected = 2130837597;
    public static final int ic_final_score = 2130837598;
    public static final int ic_footstep = 2130837599;
    public static final int ic_head_portrait_login = 2130837600;
    public static final int ic_home = 2130837601;
    public static final int ic_home_selected = 2130837602;
    public static final int ic_last_clicked_play = 2130837603;
    public static final int ic_mark_no = 2130837604;
    public static final int ic_mark_yes = 2130837605;
    public static final int ic_media_pause = 2130837606;
    public static final int ic_media_play = 2130837607;
    public static final int ic_message_push = 2130837608;
    public static final int ic_my_exam = 2130837609;
    public static final int ic_my_study = 2130837610;
    public static final int ic_notification_clear_all = 2130837611;
    public static final int ic_notification_icon = 2130837612;
    public static final int ic_publish_date = 2130837613;
    public static final int ic_qq = 2130837614;
    public static final int ic_question_right = 2130837615;
    public static final int ic_question_wrong = 2130837616;
    public static final int ic_questions = 2130837617;
    public static final int ic_qzone = 2130837618;
    public static final int ic_setting = 2130837619;
    public static final int ic_setting_selected = 2130837620;
    public static final int ic_setting_share = 2130837621;
    public static final int ic_sys_message = 2130837622;
    public static final int ic_time = 2130837623;
    public static final int ic_weixin = 2130837624;
    public static final int ic_weixin_moments = 2130837625;
    /**
     * Here image_about_logo precedes the img_ names because the third letter a sorts before g.
     */
    public static final int image_about_logo = 2130837626;
    public static final int img_default_login_head = 2130837627;
    public static final int img_empty_resource = 2130837628;
    public static final int img_welcome = 2130837629;
    public static final int layout_selector_default = 2130837630;
    public static final int list_divider_course = 2130837631;
    public static final int list_selector_default = 2130837632;
    public static final int list_selector_default_transparent = 2130837633;
    public static final int list_selector_question_options = 2130837634;
    public static final int logout_button_bg_selector = 2130837635;
    public static final int menu_new_indicator = 2130837636;
    public static final int no_image = 2130837637;
    public static final int page_num = 2130837638;
    /**
     * The four question_ names take 2130837639 to 2130837642, with the answered variants before
     * unanswered.
     */
    public static final int question_answered = 2130837639;
    public static final int question_answered_right = 2130837640;
    public static final int question_answered_wrong = 2130837641;
    public static final int question_unanswered = 2130837642;
    /**
     * The six round_corner names span 2130837643 to 2130837648. The directional words down and up,
     * not the colours, decide their order.
     */
    public static final int round_corner_down_white_button = 2130837643;
    public static final int round_corner_grey_border = 2130837644;
    public static final int round_corner_red_button = 2130837645;
    public static final int round_corner_red_button_selected = 2130837646;
    public static final int round_corner_up_white_button = 2130837647;
    public static final int round_corner_white_button = 2130837648;
    public static final int search = 2130837649;
    public static final int setting_list_selector = 2130837650;
    /**
     * The four ssdk_ names hold 2130837651 to 2130837654, inside the single alphabetical run like
     * every other prefix.
     */
    public static final int ssdk_auth_title_back = 2130837651;
    public static final int ssdk_back_arr = 2130837652;
    public static final int ssdk_logo = 2130837653;
    public static final int ssdk_title_div = 2130837654;
    public static final int system_message_border_layout = 2130837655;
    /**
     * The two tb_munion names take the consecutive values 2130837656 and 2130837657.
     */
    public static final int tb_munion_icon = 2130837656;
    public static final int tb_munion_item_selector = 2130837657;
    /**
     * The test_radio trio of checked, selector and unchecked mirrors the course_radio names, minus
     * the border, with values 2130837658 to 2130837660.
     */
    public static final int test_radio_checked = 2130837658;
    public static final int test_radio_selector = 2130837659;
    public static final int test_radio_unchecked = 2130837660;
    /**
     * The three umeng_common gradient names take 2130837661 to 2130837663, directly before the
     * umeng_update block.
     */
    public static final int umeng_common_gradient_green = 2130837661;
    public static final int umeng_common_gradient_orange = 2130837662;
    public static final int umeng_common_gradient_red = 2130837663;
    /**
     * Start of the 21 umeng_update fields, 2130837664 to 2130837684. Within the block, names built
     * from the same stem such as check_off sit together in focused, plain, pressed order.
     */
    public static final int umeng_update_btn_check_off_focused_holo_light = 2130837664;
    public static final int umeng_update_btn_check_off_holo_light = 2130837665;
    public static final int umeng_update_btn_check_off_pressed_holo_light = 2130837666;
    public static final int umeng_update_btn_check_on_focused_holo_light = 2130837667;
    public static final int umeng_update_btn_check_on_holo_light = 2130837668;
    public static final int umeng_update_btn_check_on_pressed_holo_light = 2130837669;
    public static final int umeng_update_button_cancel_bg_focused = 2130837670;
    public static final int umeng_update_button_cancel_bg_normal = 2130837671;
    public static final int umeng_update_button_cancel_bg_selector = 2130837672;
    public static final int umeng_update_button_cancel_bg_tap = 2130837673;
    public static final int umeng_update_button_check_selector = 2130837674;
    public static final int umeng_update_button_close_bg_selector = 2130837675;
    public static final int umeng_update_button_ok_bg_focused = 2130837676;
    public static final int umeng_update_button_ok_bg_normal = 2130837677;
    public static final int umeng_update_button_ok_bg_selector = 2130837678;
    public static final int umeng_update_button_ok_bg_tap = 2130837679;
    public static final int umeng_update_close_bg_normal = 2130837680;
    public static final int umeng_update_close_bg_tap = 2130837681;
    public static final int umeng_update_dialog_bg = 2130837682;
    public static final int umeng_update_title_bg = 2130837683;
    public static final int umeng_update_wifi_disable = 2130837684;
    public static final int user_guide_reading_or_examination = 2130837685;
    /**
     * The video_control names are the last of the alphabetical run, ending at 2130837687.
     */
    public static final int video_control_status_bar_bg = 2130837686;
    public static final int video_control_title_bg = 2130837687;
    /**
     * Alphabetical order restarts here with names ending in _api while the values keep rising by
     * one. Position in the whole class therefore still gives the value, here 2130837504 + 184 =
     * 2130837688, but sorted position across all names does not.
     */
    public static final int ic_arrow_left_api = 2130837688;
    public static final int ic_arrow_right_api = 2130837689;
    public static final int ic_back_api = 2130837690;
    public static final int ic_email_api = 2130837691;
    public static final int ic_more_api = 2130837692;
    public static final int ic_print_api = 2130837693;
    public static final int ic_search_api = 2130837694;
    /**
     * Highest value, 2130837695, at offset 191 as the 192nd field. The class thus covers 192
     * consecutive values with no gaps and no repeats.
     */
    public static final int notification_template_icon_bg = 2130837695;
}
