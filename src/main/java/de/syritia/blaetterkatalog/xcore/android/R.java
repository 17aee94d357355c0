package de.syritia.blaetterkatalog.xcore.android;

public final class R {
    private R() {}

    public static final class array {
        private array() {}

        public static int xcore_config_valid_hosts = 0x7f030004;
    }

    public static final class attr {
        private attr() {}

        public static int displayType = 0x7f040209;
        public static int iconBackgroundColor = 0x7f04031b;
        public static int iconBackgroundColorAdd2Cart = 0x7f04031c;
        public static int iconBackgroundColorAnnotation = 0x7f04031d;
        public static int iconColor = 0x7f04031e;
        public static int iconColorAdd2Cart = 0x7f04031f;
        public static int iconColorAnnotation = 0x7f040320;
        public static int labelText = 0x7f04037b;
        public static int state = 0x7f04059f;
        public static int stateAnnotation = 0x7f0405a0;
    }

    public static final class bool {
        private bool() {}

        public static int xcore_config_hostcheck_enabled = 0x7f050012;
    }

    public static final class color {
        private color() {}

        public static int annotation_comment = 0x7f060023;
        public static int annotation_icon_background_color = 0x7f060024;
        public static int annotation_list_item_close_button_tint = 0x7f060025;
        public static int annotation_list_item_page_label_color = 0x7f060026;
        public static int annotations_empty_list_message_color = 0x7f060027;
        public static int article_view_icon_color = 0x7f060028;
        public static int article_view_tint_color = 0x7f060029;
        public static int base_tint_color = 0x7f060039;
        public static int bookmark_button_background_color = 0x7f060052;
        public static int bookmark_list_item_close_button_tint = 0x7f060053;
        public static int bookmark_list_item_comment_hint_color = 0x7f060054;
        public static int bookmark_list_item_comment_input_color = 0x7f060055;
        public static int bookmark_list_item_comment_label_color = 0x7f060056;
        public static int bookmark_list_item_page_label_color = 0x7f060057;
        public static int bookmarks_empty_list_message_color = 0x7f060058;
        public static int catalogBackgroundColor = 0x7f06006c;
        public static int colorAccent = 0x7f06006d;
        public static int colorPrimary = 0x7f06006e;
        public static int colorPrimaryDark = 0x7f06006f;
        public static int default_background_color = 0x7f06007f;
        public static int expand_icon_color_default = 0x7f0600ba;
        public static int fill_rect_color = 0x7f0600bc;
        public static int link_color = 0x7f0600cf;
        public static int link_highlight_color = 0x7f0600d0;
        public static int nav_page_name_background_color = 0x7f060437;
        public static int navigation_bar_color_background = 0x7f060438;
        public static int page_list_catalog_name_color = 0x7f06043e;
        public static int page_list_item_highlighted_background_color = 0x7f06043f;
        public static int page_list_item_page_name_color = 0x7f060440;
        public static int page_list_item_page_name_highlighted_color = 0x7f060441;
        public static int page_list_num_pages_color = 0x7f060442;
        public static int primaryTextColor = 0x7f060444;
        public static int primaryTextColorDimmed = 0x7f060445;
        public static int search_result_list_catalog_name_color = 0x7f060453;
        public static int search_result_num_hits_color = 0x7f060454;
        public static int secondaryTextColor = 0x7f060455;
        public static int secondaryTextColorDimmed = 0x7f060456;
        public static int separator_color_light = 0x7f06045b;
        public static int side_panel_header_background_color = 0x7f06045d;
        public static int side_panel_header_divider_color = 0x7f06045e;
        public static int side_panel_header_text_color = 0x7f06045f;
        public static int sidebar_menu_separator_color_light = 0x7f060460;
        public static int status_bar_color_background = 0x7f06046c;
        public static int tertiaryTextColor = 0x7f060475;
        public static int tertiaryTextColorDimmed = 0x7f060476;
        public static int toolbar_background_color = 0x7f06047d;
        public static int translucent_scrim_bottom = 0x7f060480;
        public static int translucent_scrim_bottom_center = 0x7f060481;
        public static int translucent_scrim_top = 0x7f060482;
        public static int translucent_scrim_top_center = 0x7f060483;
        public static int transparent = 0x7f060484;
        public static int webview_action_bar = 0x7f060493;
        public static int webview_background_color = 0x7f060494;
        public static int xcoreui_page_name_foreground_color = 0x7f06049a;
    }

    public static final class dimen {
        private dimen() {}

        public static int action_bar_size = 0x7f070051;
        public static int activity_horizontal_margin = 0x7f070052;
        public static int annotation_row_height = 0x7f070055;
        public static int appbar_layout_height = 0x7f070056;
        public static int article_view_padding = 0x7f070059;
        public static int article_view_padding_big = 0x7f07005a;
        public static int article_view_padding_large = 0x7f07005b;
        public static int article_view_padding_medium = 0x7f07005c;
        public static int article_view_padding_micro = 0x7f07005d;
        public static int article_view_padding_small = 0x7f07005e;
        public static int article_view_space = 0x7f07005f;
        public static int article_view_title_text_size = 0x7f070060;
        public static int corner_radius = 0x7f0700a0;
        public static int settings_dialog_width = 0x7f0704fb;
        public static int tablet_sidepanel_item_height = 0x7f070555;
        public static int tablet_sidepanel_width = 0x7f070556;
        public static int thumbnail_row_height = 0x7f070562;
    }

    public static final class drawable {
        private drawable() {}

        public static int add_2_cart = 0x7f08007d;
        public static int add_2_cart_list = 0x7f08007e;
        public static int bookmark_button_background = 0x7f08011c;
        public static int bubble_left = 0x7f080128;
        public static int bubble_left_top = 0x7f080129;
        public static int bubble_right = 0x7f08012a;
        public static int bubble_right_top = 0x7f08012b;
        public static int cart_badge_background = 0x7f080132;
        public static int circle_beige = 0x7f08013a;
        public static int circle_beige_stroke = 0x7f08013b;
        public static int circle_black = 0x7f08013c;
        public static int circle_black_stroke = 0x7f08013d;
        public static int circle_gray = 0x7f08013e;
        public static int circle_gray_stroke = 0x7f08013f;
        public static int circle_white = 0x7f080141;
        public static int circle_white_stroke = 0x7f080142;
        public static int dialog_round_corners_beige = 0x7f080165;
        public static int dialog_round_corners_black = 0x7f080166;
        public static int dialog_round_corners_gray = 0x7f080167;
        public static int dialog_round_corners_white = 0x7f080168;
        public static int ic_cancel_black_24dp = 0x7f08020a;
        public static int ic_close_24dp = 0x7f08021a;
        public static int ic_open_with_black_24dp = 0x7f08025e;
        public static int ic_share_button_option_pdf = 0x7f08027d;
        public static int item_placeholder = 0x7f0802d2;
        public static int page = 0x7f08033d;
        public static int page_land = 0x7f08033e;
        public static int page_name_display_background = 0x7f08033f;
        public static int page_preview_label_background = 0x7f080340;
        public static int progress_icon = 0x7f080354;
        public static int radio_button = 0x7f080356;
        public static int round_image_corners = 0x7f08036a;
        public static int scrim_bottom = 0x7f08036b;
        public static int topbar_background = 0x7f0803f9;
    }

    public static final class id {
        private id() {}

        public static int add_2_cart_amount_button_minus = 0x7f0a005a;
        public static int add_2_cart_amount_button_plus = 0x7f0a005b;
        public static int add_2_cart_amount_field = 0x7f0a005c;
        public static int add_2_cart_amount_title = 0x7f0a005d;
        public static int add_2_cart_detail_button_cancel = 0x7f0a005e;
        public static int add_2_cart_detail_webview = 0x7f0a005f;
        public static int add_2_cart_empty_list_message = 0x7f0a0060;
        public static int add_2_cart_image = 0x7f0a0061;
        public static int add_2_cart_indicator_left = 0x7f0a0062;
        public static int add_2_cart_indicator_right = 0x7f0a0063;
        public static int add_2_cart_label = 0x7f0a0064;
        public static int add_2_cart_list = 0x7f0a0065;
        public static int additional_content_webview = 0x7f0a0069;
        public static int annotation_comment = 0x7f0a0091;
        public static int annotation_comment_input = 0x7f0a0092;
        public static int annotation_date = 0x7f0a0093;
        public static int annotation_delete_button = 0x7f0a0094;
        public static int annotation_image = 0x7f0a0095;
        public static int annotation_indicator_right = 0x7f0a0096;
        public static int annotation_list = 0x7f0a0097;
        public static int annotation_move_button = 0x7f0a0098;
        public static int annotation_type = 0x7f0a0099;
        public static int annotation_type_image = 0x7f0a009a;
        public static int annotations_empty_list_message = 0x7f0a009b;
        public static int app_link = 0x7f0a00a3;
        public static int app_link_img = 0x7f0a00a4;
        public static int app_link_layout = 0x7f0a00a5;
        public static int arrow = 0x7f0a00ab;
        public static int article_pager_frame_layout = 0x7f0a00ac;
        public static int article_view_app_bar_layout = 0x7f0a00ad;
        public static int article_view_author = 0x7f0a00ae;
        public static int article_view_back_button = 0x7f0a00af;
        public static int article_view_back_button_label = 0x7f0a00b0;
        public static int article_view_category = 0x7f0a00b1;
        public static int article_view_color1 = 0x7f0a00b2;
        public static int article_view_color2 = 0x7f0a00b3;
        public static int article_view_color3 = 0x7f0a00b4;
        public static int article_view_color4 = 0x7f0a00b5;
        public static int article_view_content = 0x7f0a00b6;
        public static int article_view_coordinator_layout = 0x7f0a00b7;
        public static int article_view_current_fonts = 0x7f0a00b8;
        public static int article_view_date = 0x7f0a00b9;
        public static int article_view_droid_sans_mono = 0x7f0a00ba;
        public static int article_view_font_back = 0x7f0a00bb;
        public static int article_view_font_list_layout = 0x7f0a00bc;
        public static int article_view_font_picker = 0x7f0a00bd;
        public static int article_view_font_size_decrease = 0x7f0a00be;
        public static int article_view_font_size_increase = 0x7f0a00bf;
        public static int article_view_font_title = 0x7f0a00c0;
        public static int article_view_fonts = 0x7f0a00c1;
        public static int article_view_fonts_image = 0x7f0a00c2;
        public static int article_view_heading = 0x7f0a00c3;
        public static int article_view_progress_bar = 0x7f0a00c4;
        public static int article_view_radio_group = 0x7f0a00c5;
        public static int article_view_roboto_bold = 0x7f0a00c6;
        public static int article_view_roboto_condensed_bold = 0x7f0a00c7;
        public static int article_view_roboto_condensed_light = 0x7f0a00c8;
        public static int article_view_roboto_condensed_regular = 0x7f0a00c9;
        public static int article_view_roboto_light = 0x7f0a00ca;
        public static int article_view_roboto_regular = 0x7f0a00cb;
        public static int article_view_roboto_thin = 0x7f0a00cc;
        public static int article_view_root = 0x7f0a00cd;
        public static int article_view_scroll_view = 0x7f0a00ce;
        public static int article_view_section = 0x7f0a00cf;
        public static int article_view_serif = 0x7f0a00d0;
        public static int article_view_serif_mono = 0x7f0a00d1;
        public static int article_view_settings_content = 0x7f0a00d2;
        public static int article_view_settings_dialog = 0x7f0a00d3;
        public static int article_view_subheading = 0x7f0a00d4;
        public static int article_view_text = 0x7f0a00d5;
        public static int article_view_title = 0x7f0a00d6;
        public static int bookmark_comment_input = 0x7f0a0137;
        public static int bookmark_image = 0x7f0a0138;
        public static int bookmark_indicator_left = 0x7f0a0139;
        public static int bookmark_indicator_right = 0x7f0a013a;
        public static int bookmark_list = 0x7f0a013b;
        public static int bookmarks_empty_list_message = 0x7f0a013c;
        public static int bottom_bar = 0x7f0a0144;
        public static int btnBack = 0x7f0a0153;
        public static int btnContinue = 0x7f0a0154;
        public static int cart_background = 0x7f0a0179;
        public static int cart_badge_hidden_web_view = 0x7f0a017a;
        public static int cart_btn_back = 0x7f0a017b;
        public static int cart_btn_continue = 0x7f0a017c;
        public static int cart_btn_edit = 0x7f0a017d;
        public static int cart_btn_remove_all = 0x7f0a017e;
        public static int cart_content = 0x7f0a017f;
        public static int cart_dialog_article_number = 0x7f0a0180;
        public static int cart_dialog_article_number_spinner = 0x7f0a0181;
        public static int cart_dialog_button_cancel = 0x7f0a0182;
        public static int cart_dialog_button_cart = 0x7f0a0183;
        public static int cart_dialog_button_detail = 0x7f0a0184;
        public static int cart_dialog_description = 0x7f0a0185;
        public static int cart_dialog_divider = 0x7f0a0186;
        public static int cart_dialog_title = 0x7f0a0187;
        public static int cart_form_btn_back = 0x7f0a0188;
        public static int cart_form_btn_continue = 0x7f0a0189;
        public static int cart_form_container = 0x7f0a018a;
        public static int cart_form_root = 0x7f0a018b;
        public static int cart_form_title = 0x7f0a018c;
        public static int cart_item_amount = 0x7f0a018d;
        public static int cart_item_article_number = 0x7f0a018e;
        public static int cart_item_bin = 0x7f0a018f;
        public static int cart_item_bin_layout = 0x7f0a0190;
        public static int cart_item_description = 0x7f0a0191;
        public static int cart_item_price = 0x7f0a0192;
        public static int cart_item_title = 0x7f0a0193;
        public static int cart_list_empty_view = 0x7f0a0194;
        public static int cart_list_recycler = 0x7f0a0195;
        public static int cart_list_title = 0x7f0a0196;
        public static int cart_progress = 0x7f0a0197;
        public static int cart_web_view = 0x7f0a0198;
        public static int catalog_loading_overlay = 0x7f0a019b;
        public static int catalog_num_pages = 0x7f0a019c;
        public static int catalog_page_list = 0x7f0a019d;
        public static int catalog_settings_fragment = 0x7f0a019e;
        public static int catalog_title = 0x7f0a019f;
        public static int checkBox = 0x7f0a01b1;
        public static int collapsing_toolbar = 0x7f0a01de;
        public static int complete_pdf = 0x7f0a01e5;
        public static int complete_pdf_img = 0x7f0a01e6;
        public static int complete_pdf_layout = 0x7f0a01e7;
        public static int container = 0x7f0a01fd;
        public static int content_container = 0x7f0a0206;
        public static int current_page = 0x7f0a0230;
        public static int current_page_img = 0x7f0a0231;
        public static int current_page_layout = 0x7f0a0232;
        public static int delete_button = 0x7f0a0246;
        public static int double_page = 0x7f0a026d;
        public static int double_page_img = 0x7f0a026e;
        public static int double_page_layout = 0x7f0a026f;
        public static int first_page_button = 0x7f0a02c4;
        public static int form_entry_edit = 0x7f0a02dc;
        public static int form_entry_layout = 0x7f0a02dd;
        public static int form_entry_spinner = 0x7f0a02de;
        public static int form_entry_text = 0x7f0a02df;
        public static int form_panel_fragment_layout = 0x7f0a02e0;
        public static int fragment_container = 0x7f0a02e3;
        public static int fullscreen = 0x7f0a02ee;
        public static int guideline = 0x7f0a0311;
        public static int icon_frame = 0x7f0a033d;
        public static int just_set = 0x7f0a0390;
        public static int last_page_button = 0x7f0a039a;
        public static int left_bubble_right = 0x7f0a039e;
        public static int left_bubble_top = 0x7f0a039f;
        public static int left_page = 0x7f0a03a1;
        public static int left_page_img = 0x7f0a03a2;
        public static int left_page_layout = 0x7f0a03a3;
        public static int menu_search = 0x7f0a042e;
        public static int menu_settings = 0x7f0a042f;
        public static int menu_share = 0x7f0a0430;
        public static int menu_speak = 0x7f0a0431;
        public static int next_page_button = 0x7f0a0499;
        public static int page_comment_input = 0x7f0a04db;
        public static int page_comment_label = 0x7f0a04dc;
        public static int page_container = 0x7f0a04dd;
        public static int page_label = 0x7f0a04de;
        public static int page_navigator = 0x7f0a04df;
        public static int page_range = 0x7f0a04e0;
        public static int page_range_img = 0x7f0a04e1;
        public static int page_range_layout = 0x7f0a04e2;
        public static int page_thumbnail = 0x7f0a04e3;
        public static int pager = 0x7f0a04e4;
        public static int pdf_link = 0x7f0a04fa;
        public static int pdf_link_img = 0x7f0a04fb;
        public static int pdf_link_layout = 0x7f0a04fc;
        public static int picture = 0x7f0a0501;
        public static int picture_scrim = 0x7f0a0502;
        public static int pref_curl_effect = 0x7f0a0529;
        public static int pref_links_activated = 0x7f0a052a;
        public static int pref_links_highlighted = 0x7f0a052b;
        public static int pref_two_sided_layout = 0x7f0a052c;
        public static int previous_page_button = 0x7f0a0536;
        public static int right_bubble_left = 0x7f0a05ae;
        public static int right_bubble_top = 0x7f0a05af;
        public static int right_page = 0x7f0a05b3;
        public static int right_page_img = 0x7f0a05b4;
        public static int right_page_layout = 0x7f0a05b5;
        public static int right_side_menu = 0x7f0a05b7;
        public static int right_side_menu_content = 0x7f0a05b8;
        public static int search_close_btn = 0x7f0a05f9;
        public static int search_input_component = 0x7f0a0600;
        public static int search_query_input = 0x7f0a0603;
        public static int search_result_headline = 0x7f0a0604;
        public static int search_result_info = 0x7f0a0605;
        public static int search_result_list = 0x7f0a0606;
        public static int search_result_no_results = 0x7f0a0607;
        public static int search_result_num_hits = 0x7f0a0608;
        public static int search_result_progress_bar = 0x7f0a0609;
        public static int search_result_snippet = 0x7f0a060a;
        public static int set = 0x7f0a0625;
        public static int side_panel_header = 0x7f0a0660;
        public static int side_panel_header_label = 0x7f0a0661;
        public static int spacer = 0x7f0a0681;
        public static int subheaderText = 0x7f0a06f3;
        public static int tab_annotations = 0x7f0a0710;
        public static int tab_nav_additional_content = 0x7f0a0711;
        public static int tab_nav_annotation_cancel = 0x7f0a0712;
        public static int tab_nav_annotation_comment = 0x7f0a0713;
        public static int tab_nav_annotation_comment_background = 0x7f0a0714;
        public static int tab_nav_annotation_marker = 0x7f0a0715;
        public static int tab_nav_annotation_marker_background = 0x7f0a0716;
        public static int tab_nav_annotation_pencil = 0x7f0a0717;
        public static int tab_nav_annotation_pencil_background = 0x7f0a0718;
        public static int tab_nav_annotation_redo = 0x7f0a0719;
        public static int tab_nav_annotation_save = 0x7f0a071a;
        public static int tab_nav_annotation_undo = 0x7f0a071b;
        public static int tab_nav_annotations = 0x7f0a071c;
        public static int tab_nav_articleview = 0x7f0a071d;
        public static int tab_nav_bookmarks = 0x7f0a071e;
        public static int tab_nav_cart = 0x7f0a071f;
        public static int tab_nav_cart_badge = 0x7f0a0720;
        public static int tab_nav_cart_layout = 0x7f0a0721;
        public static int tab_nav_contents = 0x7f0a0722;
        public static int tab_nav_overview = 0x7f0a0723;
        public static int tab_nav_search = 0x7f0a0724;
        public static int tab_nav_settings = 0x7f0a0725;
        public static int tab_nav_share = 0x7f0a0726;
        public static int tab_navigation = 0x7f0a0727;
        public static int toc_element = 0x7f0a07a4;
        public static int toc_load = 0x7f0a07a5;
        public static int toc_node_icon = 0x7f0a07a6;
        public static int toc_node_text = 0x7f0a07a7;
        public static int toc_progress_bar = 0x7f0a07a8;
        public static int toolbar = 0x7f0a07b2;
        public static int toolbar_layout = 0x7f0a07b9;
        public static int tvAGBs = 0x7f0a07d5;
        public static int tvTitle = 0x7f0a07d6;
        public static int unset = 0x7f0a082a;
        public static int view_pager = 0x7f0a0850;
        public static int xcore_fragment_container = 0x7f0a087b;
        public static int xcoresurfaceview = 0x7f0a087c;
    }

    public static final class integer {
        private integer() {}

        public static int overview_num_columns = 0x7f0b005c;
        public static int toc_element_indent_dips = 0x7f0b0061;
    }

    public static final class layout {
        private layout() {}

        public static int add_2_cart_amount_dialog = 0x7f0d0027;
        public static int add_2_cart_button = 0x7f0d0028;
        public static int add_2_cart_detail_dialog = 0x7f0d0029;
        public static int add_2_cart_list_fragment = 0x7f0d002a;
        public static int add_2_cart_list_item = 0x7f0d002b;
        public static int additional_content_fragment = 0x7f0d002c;
        public static int annotation_button = 0x7f0d002e;
        public static int annotation_comment_input = 0x7f0d002f;
        public static int annotation_fragment = 0x7f0d0030;
        public static int annotation_list_item = 0x7f0d0031;
        public static int annotation_subheader_item = 0x7f0d0032;
        public static int article = 0x7f0d0035;
        public static int article_pager = 0x7f0d0036;
        public static int bookmark_button = 0x7f0d0072;
        public static int bookmark_comment_input = 0x7f0d0073;
        public static int bookmark_fragment = 0x7f0d0074;
        public static int bookmark_list_item = 0x7f0d0075;
        public static int bottom_navigation_bar = 0x7f0d0076;
        public static int cart_dialog = 0x7f0d0081;
        public static int cart_dialog_variant = 0x7f0d0082;
        public static int cart_panel_fragment = 0x7f0d0083;
        public static int cart_webview = 0x7f0d008a;
        public static int catalog_settings_fragment = 0x7f0d008b;
        public static int content_overview_activity = 0x7f0d00a4;
        public static int current_page_display = 0x7f0d00af;
        public static int form_edit_drop_down = 0x7f0d00ca;
        public static int form_entry_edit = 0x7f0d00cb;
        public static int form_panel_fragment = 0x7f0d00cc;
        public static int labeled_page_element = 0x7f0d011f;
        public static int menu_preference_layout = 0x7f0d0170;
        public static int overview_fragment = 0x7f0d01ae;
        public static int page_navigator = 0x7f0d01af;
        public static int page_preview_element = 0x7f0d01b0;
        public static int search_input_field = 0x7f0d01fe;
        public static int search_panel_fragment = 0x7f0d01ff;
        public static int search_progress_fragment = 0x7f0d0200;
        public static int search_result_element = 0x7f0d0201;
        public static int search_result_error_fragment = 0x7f0d0202;
        public static int search_result_fragment = 0x7f0d0203;
        public static int settings_dialog = 0x7f0d020b;
        public static int share_panel_fragment = 0x7f0d020d;
        public static int side_panel_header = 0x7f0d0215;
        public static int single_fragment_activity = 0x7f0d0216;
        public static int spinner_dropdown_item = 0x7f0d0218;
        public static int tab_annotation_bar = 0x7f0d0229;
        public static int tab_navigation_bar = 0x7f0d022a;
        public static int text_bubble = 0x7f0d022c;
        public static int toc_fragment = 0x7f0d022d;
        public static int toc_layout_node = 0x7f0d022e;
        public static int view_cart_agb = 0x7f0d0257;
        public static int view_cart_form = 0x7f0d0258;
        public static int view_cart_list = 0x7f0d0259;
        public static int view_cart_list_item = 0x7f0d025a;
        public static int view_cart_list_item_price = 0x7f0d025b;
        public static int xcore_android_ui_fragment = 0x7f0d0282;
        public static int xcore_android_ui_fragment_tablet = 0x7f0d0283;
    }

    public static final class menu {
        private menu() {}

        public static int article_view_menu = 0x7f0f0001;
        public static int search_menu = 0x7f0f000c;
    }

    public static final class string {
        private string() {}

        public static int additional_content_panel_title = 0x7f14003a;
        public static int annotation_cell_type_comment = 0x7f14004e;
        public static int annotation_cell_type_drawing = 0x7f14004f;
        public static int annotation_comment_composer_button_delete = 0x7f140050;
        public static int annotation_comment_composer_button_done = 0x7f140051;
        public static int annotation_create = 0x7f140052;
        public static int annotation_delete = 0x7f140053;
        public static int annotation_icon = 0x7f140054;
        public static int annotation_list = 0x7f140055;
        public static int annotation_marker = 0x7f140056;
        public static int annotation_move = 0x7f140057;
        public static int annotation_note_hint = 0x7f140058;
        public static int annotation_panel_add_annotation_hint = 0x7f140059;
        public static int annotation_panel_delete_annotation_question = 0x7f14005a;
        public static int annotation_panel_header_title_prefix = 0x7f14005b;
        public static int annotation_panel_title = 0x7f14005c;
        public static int annotation_pencil = 0x7f14005d;
        public static int annotation_redo = 0x7f14005e;
        public static int annotation_saved_message = 0x7f14005f;
        public static int annotation_undo = 0x7f140060;
        public static int app_name = 0x7f140061;
        public static int app_settings_cell_caption_curlmode = 0x7f140068;
        public static int app_settings_cell_caption_wlan_download = 0x7f140069;
        public static int app_settings_section_curleffect_footer = 0x7f14006e;
        public static int app_settings_section_view_sub_header = 0x7f14006f;
        public static int article_viewer_button_back = 0x7f140086;
        public static int article_viewer_settings_header_fonts = 0x7f140087;
        public static int articleview_menu_settings = 0x7f140088;
        public static int articleview_menu_share = 0x7f140089;
        public static int articleview_menu_speak = 0x7f14008a;
        public static int articleview_panel_title = 0x7f14008b;
        public static int bookmark_panel_cell_comment_placeholder = 0x7f140106;
        public static int bookmark_panel_cell_comment_prefix = 0x7f140107;
        public static int bookmark_panel_cell_page_prefix = 0x7f140108;
        public static int bookmark_panel_no_bookmarks_placeholder = 0x7f140109;
        public static int bookmark_panel_title = 0x7f14010a;
        public static int bookmarks_bookmark_added_question_add_comment = 0x7f14010b;
        public static int bookmarks_comment_composer_add_button = 0x7f14010c;
        public static int bookmarks_comment_composer_cancel_button = 0x7f14010d;
        public static int bookmarks_comment_composer_textview_placeholder = 0x7f14010e;
        public static int bookmarks_comment_composer_title = 0x7f14010f;
        public static int bookmarks_delete_alert_view_message = 0x7f140110;
        public static int bookmarks_delete_alert_view_title = 0x7f140111;
        public static int bookmarks_hud_comment_added = 0x7f140112;
        public static int cart_agb_back = 0x7f140151;
        public static int cart_agb_checkbox = 0x7f140152;
        public static int cart_button_to_shop = 0x7f140153;
        public static int cart_form_back = 0x7f140163;
        public static int cart_form_continue = 0x7f140164;
        public static int cart_form_invalid = 0x7f140165;
        public static int cart_form_required = 0x7f140166;
        public static int cart_hint_sent_successfully = 0x7f140167;
        public static int cart_list_continue = 0x7f140168;
        public static int cart_list_price_total = 0x7f140169;
        public static int combined_panel_no_annotations_hint = 0x7f14019c;
        public static int combined_panel_title = 0x7f14019d;
        public static int common_alertview_message_file_open_appnotfound = 0x7f14019e;
        public static int common_alertview_title_issue_open_impossible = 0x7f14019f;
        public static int common_button_back = 0x7f1401a0;
        public static int common_button_cancel = 0x7f1401a1;
        public static int common_button_close = 0x7f1401a2;
        public static int common_button_next = 0x7f1401a3;
        public static int common_button_ok = 0x7f1401a5;
        public static int common_kiosk_button_buy = 0x7f1401b6;
        public static int common_message_could_not_open_issue = 0x7f1401b7;
        public static int common_message_could_not_open_page = 0x7f1401b8;
        public static int contents_panel_title = 0x7f1401c7;
        public static int customer_address = 0x7f140200;
        public static int customer_company = 0x7f140201;
        public static int customer_country = 0x7f140202;
        public static int customer_details = 0x7f140203;
        public static int customer_email = 0x7f140204;
        public static int customer_fax = 0x7f140205;
        public static int customer_firstname = 0x7f140206;
        public static int customer_location = 0x7f140207;
        public static int customer_name = 0x7f140208;
        public static int customer_number = 0x7f140209;
        public static int customer_phone = 0x7f14020a;
        public static int customer_street = 0x7f140216;
        public static int customer_title = 0x7f140217;
        public static int download_error_no_internet = 0x7f140255;
        public static int droid_sans_mono = 0x7f140256;
        public static int help_toolbar_buttons_annotations_caption = 0x7f1402cb;
        public static int help_toolbar_buttons_annotations_help_text = 0x7f1402cc;
        public static int help_toolbar_buttons_search_caption = 0x7f1402ce;
        public static int help_toolbar_buttons_search_help_text = 0x7f1402cf;
        public static int http_error_0 = 0x7f1402d9;
        public static int http_error_ssl_unsecure_connection = 0x7f1402da;
        public static int login_request_alert_affirmative_button = 0x7f140321;
        public static int login_request_alert_message = 0x7f140322;
        public static int login_request_alert_title = 0x7f140323;
        public static int minus = 0x7f1403ef;
        public static int overview_empty_list = 0x7f1404c2;
        public static int overview_panel_number_of_pages = 0x7f1404c3;
        public static int overview_panel_title = 0x7f1404c4;
        public static int page_indicator_page_not_found = 0x7f1404c6;
        public static int plus = 0x7f1404ef;
        public static int pref_curl_effect = 0x7f1404f8;
        public static int pref_links_activated = 0x7f1404f9;
        public static int pref_links_highlighted = 0x7f1404fa;
        public static int pref_shadow = 0x7f1404fb;
        public static int pref_two_sided_layout = 0x7f1404fc;
        public static int product_data_popup_add2cart_button = 0x7f14050e;
        public static int product_data_view_added = 0x7f14050f;
        public static int product_data_view_button_submit = 0x7f140510;
        public static int product_details_button_text = 0x7f140514;
        public static int product_list_panel_message_empty = 0x7f140546;
        public static int product_list_panel_title = 0x7f140547;
        public static int roboto_bold = 0x7f1405c8;
        public static int roboto_condensed_bold = 0x7f1405c9;
        public static int roboto_condensed_light = 0x7f1405ca;
        public static int roboto_condensed_regular = 0x7f1405cb;
        public static int roboto_light = 0x7f1405cc;
        public static int roboto_regular = 0x7f1405cd;
        public static int roboto_thin = 0x7f1405ce;
        public static int search_msg_emptyResult = 0x7f1405f9;
        public static int search_panel_result_item_hits = 0x7f140600;
        public static int search_panel_search_bar_placeholder = 0x7f140601;
        public static int search_panel_substring_hits_on = 0x7f140602;
        public static int search_panel_substring_pages = 0x7f140603;
        public static int search_panel_title = 0x7f140604;
        public static int serif = 0x7f140619;
        public static int serif_mono = 0x7f14061a;
        public static int settings_panel_cell_caption_disable_links = 0x7f140627;
        public static int settings_panel_cell_caption_highlight_links = 0x7f140628;
        public static int settings_panel_cell_option_spread_page = 0x7f140629;
        public static int settings_panel_section_disable_links_footer = 0x7f14062a;
        public static int settings_panel_section_highlight_links_footer = 0x7f14062b;
        public static int settings_panel_section_view_footer = 0x7f14062c;
        public static int settings_panel_title = 0x7f14062d;
        public static int share_action_panel_title = 0x7f140632;
        public static int share_panel_email_composer_app_link_message_body = 0x7f140633;
        public static int share_panel_email_composer_page_link_message_body = 0x7f140634;
        public static int share_panel_error_message_faulty_page_range = 0x7f140635;
        public static int share_panel_error_message_faulty_range_input = 0x7f140636;
        public static int share_panel_page_range_hint = 0x7f140637;
        public static int share_panel_range_alert_view_title = 0x7f140638;
        public static int share_panel_title = 0x7f140639;
        public static int share_panel_url_invalid = 0x7f14063a;
        public static int shared_preferences_file_name_settings = 0x7f14063c;
        public static int sharing_option_pdf = 0x7f14063d;
        public static int sharing_selection_all = 0x7f14063e;
        public static int sharing_selection_appstorelink = 0x7f14063f;
        public static int sharing_selection_left = 0x7f140640;
        public static int sharing_selection_page = 0x7f140641;
        public static int sharing_selection_range = 0x7f140642;
        public static int sharing_selection_right = 0x7f140643;
        public static int sharing_selection_spread = 0x7f140644;
        public static int shopping_panel_button_delete = 0x7f140673;
        public static int shopping_panel_button_edit = 0x7f140674;
        public static int shopping_panel_button_submit = 0x7f140675;
        public static int shopping_panel_message_empty = 0x7f140676;
        public static int shopping_panel_title = 0x7f140677;
        public static int subscription_dialog_navigation_item_title = 0x7f1406bb;
        public static int subscription_dialog_teaser_message = 0x7f1406bc;
        public static int t_minus = 0x7f1406c2;
        public static int t_plus = 0x7f1406c3;
    }

    public static final class style {
        private style() {}

        public static int AppCompatAlertDialogStyle = 0x7f150011;
        public static int AppTheme = 0x7f150021;
        public static int AppTheme_AppBarOverlay = 0x7f150022;
        public static int AppTheme_NoActionBar = 0x7f150023;
        public static int AppTheme_PopupOverlay = 0x7f150024;
        public static int ArticleViewExpandedToolbarTitle = 0x7f150026;
        public static int ArticleViewRadioButton = 0x7f150027;
        public static int ArticleViewText = 0x7f150028;
        public static int BKActionBar = 0x7f150029;
        public static int CustomTabLayout = 0x7f150165;
        public static int CustomTabTextAppearance = 0x7f150166;
        public static int PreferenceThemeOverlay = 0x7f1501cc;
        public static int ShareImageView = 0x7f150262;
        public static int ShareImageViewBackground = 0x7f150263;
        public static int ShareLinearLayout = 0x7f150264;
        public static int ShareTextView = 0x7f150265;
        public static int Theme_CustomDialog = 0x7f150371;
        public static int VariantSpinner = 0x7f1504e3;
        public static int VariantSpinnerTheme = 0x7f1504e4;
        public static int WebviewActionBar = 0x7f1504e8;
        public static int WebviewTheme = 0x7f1504e9;
    }

    public static final class styleable {
        private styleable() {}

        public static int Add2CartIndicator_iconBackgroundColorAdd2Cart;
        public static int Add2CartIndicator_iconColorAdd2Cart = 1;
        public static int AnnotationIndicator_iconBackgroundColorAnnotation;
        public static int AnnotationIndicator_iconColorAnnotation = 1;
        public static int AnnotationIndicator_stateAnnotation = 2;
        public static int BookmarkIndicator_displayType;
        public static int BookmarkIndicator_iconBackgroundColor = 1;
        public static int BookmarkIndicator_iconColor = 2;
        public static int BookmarkIndicator_labelText = 3;
        public static int BookmarkIndicator_state = 4;
        public static int[] Add2CartIndicator = new int[] { 2130969372, 2130969375 };
        public static int[] AnnotationIndicator = new int[] { 2130969373, 2130969376, 2130970016 };
        public static int[] BookmarkIndicator = new int[] { 2130969097, 2130969371, 2130969374, 2130969467, 2130970015 };
    }

    public static final class xml {
        private xml() {}

        public static int catalog_prefs = 0x7f180000;
        public static int filepaths = 0x7f180003;
        public static int searchable = 0x7f18000c;
    }
}
