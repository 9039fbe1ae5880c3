/*
 * Maps Android string resource names to fixed int identifiers through public static final fields
 * only, with no methods or other state. Each field is a compile-time constant, so callers get the
 * number copied in when they compile, and a changed value here reaches them only after they are
 * rebuilt. No two fields share a value, so they can serve as switch labels or map keys.
 */
package com.artifex.mupdflib;

/**
 * Final with no declared constructor, so the default public one exists but holds nothing; all use
 * goes through the static fields.
 */
public final class R$string {
    public static final int abc_action_bar_home_description = 2131099648;
    /**
     * Declaration order is not numeric order: the field above is 2131099648, but this one is
     * 2131099891. Listing fields in source order therefore does not give a sorted sequence of
     * identifiers.
     */
    public static final int abc_action_bar_home_description_format = 2131099891;
    public static final int abc_action_bar_home_subtitle_description_format = 2131099892;
    public static final int abc_action_bar_up_description = 2131099649;
    public static final int abc_action_menu_overflow_description = 2131099650;
    public static final int abc_action_mode_done = 2131099651;
    public static final int abc_activity_chooser_view_see_all = 2131099652;
    public static final int abc_activitychooserview_choose_application = 2131099653;
    public static final int abc_search_hint = 2131099893;
    public static final int abc_searchview_description_clear = 2131099654;
    public static final int abc_searchview_description_query = 2131099655;
    public static final int abc_searchview_description_search = 2131099656;
    public static final int abc_searchview_description_submit = 2131099657;
    public static final int abc_searchview_description_voice = 2131099658;
    public static final int abc_shareactionprovider_share_with = 2131099659;
    public static final int abc_shareactionprovider_share_with_application = 2131099660;
    public static final int abc_toolbar_collapse_description = 2131099894;
    public static final int action_settings = 2131099705;

    /**
     * From cancel through yes the values climb by exactly one per line, 2131099661 to 2131099687,
     * twenty-seven fields with no gaps.
     */
    public static final int cancel = 2131099661;
    public static final int cannot_open_buffer = 2131099662;
    public static final int cannot_open_document = 2131099663;
    public static final int cannot_open_document_Reason = 2131099664;
    public static final int cannot_open_file_Path = 2131099665;
    public static final int choose_value = 2131099666;
    public static final int dismiss = 2131099667;
    public static final int document_has_changes_save_them_ = 2131099668;
    public static final int enter_password = 2131099669;
    public static final int fill_out_text_field = 2131099670;
    public static final int format_currently_not_supported = 2131099671;
    public static final int more = 2131099672;
    public static final int no = 2131099673;
    public static final int no_further_occurrences_found = 2131099674;
    public static final int not_supported = 2131099675;
    public static final int okay = 2131099676;
    public static final int one_page_of_count = 2131099677;
    public static final int print = 2131099678;
    public static final int print_failed = 2131099679;
    public static final int search = 2131099680;
    public static final int search_backwards = 2131099681;
    public static final int search_document = 2131099682;
    public static final int search_forwards = 2131099683;
    public static final int searching_ = 2131099684;
    public static final int text_not_found = 2131099685;
    public static final int two_pages_of_count = 2131099686;
    public static final int yes = 2131099687;

    /**
     * These last four are not ascending either: status_bar_notification_info_overflow, 2131099895,
     * is smaller than title_activity_simple_mu_pdf_viewer, 2131099896, though it is declared after
     * it.
     */
    public static final int app_name = 2131099710;
    public static final int hello_world = 2131099732;
    public static final int title_activity_simple_mu_pdf_viewer = 2131099896;
    public static final int status_bar_notification_info_overflow = 2131099895;
}
