package com.mycompany.classroom.library;

public final class R
{
    public static final class array
    {
        public static final int course_type = 2131230720;
        public static final int course_type_pad = 2131230721;
        public static final int meeting_type_pad = 2131230722;
        public static final int pref_entries_pixel_format = 2131230723;
        public static final int pref_entries_player = 2131230724;
        public static final int pref_entry_summaries_pixel_format = 2131230725;
        public static final int pref_entry_summaries_player = 2131230726;
        public static final int pref_entry_values_pixel_format = 2131230727;
        public static final int pref_entry_values_player = 2131230728;
        public static final int question_type = 2131230729;
    }

    public static final class attr
    {
        public static final int alignmentMode = 2130771977;
        public static final int backButton = 2130772017;
        public static final int columnCount = 2130771975;
        public static final int columnOrderPreserved = 2130771979;
        public static final int dividerColor = 2130772000;
        public static final int dividerHeight = 2130771999;
        public static final int dividerPaddingLeft = 2130771997;
        public static final int dividerPaddingRight = 2130771998;
        public static final int fixed = 2130771971;
        public static final int footerDivider = 2130772003;
        public static final int headerDivider = 2130772002;
        public static final int itemIcon = 2130772005;
        public static final int itemSelector = 2130772004;
        public static final int layoutManager = 2130771993;
        public static final int layout_align = 2130772019;
        public static final int layout_column = 2130771983;
        public static final int layout_columnSpan = 2130771984;
        public static final int layout_columnWeight = 2130771985;
        public static final int layout_gravity = 2130771986;
        public static final int layout_row = 2130771980;
        public static final int layout_rowSpan = 2130771981;
        public static final int layout_rowWeight = 2130771982;
        public static final int nameText = 2130772006;
        public static final int nameTextColor = 2130772007;
        public static final int orientation = 2130771973;
        public static final int padding = 2130772013;
        public static final int ptrDoublePullEnabled = 2130771991;
        public static final int ptrDoublePullFirstHeader = 2130771992;
        public static final int ptrListViewExtrasEnabled = 2130771990;
        public static final int ptrOverScroll = 2130771988;
        public static final int ptrRefreshableViewBackground = 2130771987;
        public static final int ptrScrollingWhileRefreshingEnabled = 2130771989;
        public static final int radius = 2130771969;
        public static final int reverseLayout = 2130771995;
        public static final int rowCount = 2130771974;
        public static final int rowOrderPreserved = 2130771978;
        public static final int shape = 2130771968;
        public static final int showArrow = 2130772012;
        public static final int spacing = 2130771972;
        public static final int spanCount = 2130771994;
        public static final int stackFromEnd = 2130771996;
        public static final int subDividerColor = 2130772001;
        public static final int template = 2130771970;
        public static final int textColor = 2130772015;
        public static final int textSize = 2130772014;
        public static final int titleBackground = 2130772016;
        public static final int titleText = 2130772018;
        public static final int useDefaultMargins = 2130771976;
        public static final int valueHint = 2130772009;
        public static final int valueImage = 2130772010;
        public static final int valueOnOff = 2130772011;
        public static final int valueText = 2130772008;
    }

    public static final class color
    {
        public static final int background = 2131296256;
        public static final int error_text = 2131296257;
        public static final int exercises_answer_text = 2131296270;
        public static final int exercises_option_text = 2131296271;
        public static final int login_warn = 2131296258;
        public static final int main = 2131296259;
        public static final int main_dis = 2131296260;
        public static final int main_sel = 2131296261;
        public static final int segment_divider = 2131296262;
        public static final int sub_segment_divider = 2131296263;
        public static final int sub_title_text = 2131296264;
        public static final int text = 2131296265;
        public static final int title_text = 2131296266;
        public static final int warn_text = 2131296267;
        public static final int warn_text_dis = 2131296268;
        public static final int warn_text_sel = 2131296269;
    }

    public static final class dimen
    {
        public static final int default_gap = 2131361792;
        public static final int exercises_option_icon_ring_width = 2131361793;
        public static final int item_touch_helper_max_drag_scroll_per_frame = 2131361794;
        public static final int item_touch_helper_swipe_escape_max_velocity = 2131361795;
        public static final int item_touch_helper_swipe_escape_velocity = 2131361796;
        public static final int login_button_bg_corner_radius = 2131361797;
        public static final int title_bar_height = 2131361801;
        public static final int title_bar_padding = 2131361802;
    }

    public static final class drawable
    {
        public static final int action_button_bg = 2130837504;
        public static final int course_button_1_bg = 2130837505;
        public static final int course_button_2_bg = 2130837506;
        public static final int exercises_option_bg = 2130837507;
        public static final int exercises_option_icon = 2130837508;
        public static final int login_button_bg = 2130837533;
        public static final int login_button_bg2 = 2130837534;
        public static final int open_button_bg = 2130837535;
        public static final int segment_item_bg_selector = 2130837536;
        public static final int shape_bottom_round_corner_button_bg = 2130837537;
        public static final int shape_top_round_corner_button_bg = 2130837538;
        public static final int title_bar_login_bg = 2130837540;
    }

    public static final class id
    {
        public static final int alignBounds = 2131427337;
        public static final int alignMargins = 2131427338;
        public static final int bottom = 2131427339;
        public static final int center = 2131427340;
        public static final int center_horizontal = 2131427341;
        public static final int center_vertical = 2131427342;
        public static final int clip_horizontal = 2131427343;
        public static final int clip_vertical = 2131427344;
        public static final int end = 2131427345;
        public static final int fill = 2131427346;
        public static final int fill_horizontal = 2131427347;
        public static final int fill_vertical = 2131427348;
        public static final int full = 2131427353;
        public static final int hint;
        public static final int horizontal = 2131427335;
        public static final int item_touch_helper_previous_elevation = 2131427328;
        public static final int left = 2131427349;
        public static final int none = 2131427354;
        public static final int oval = 2131427332;
        public static final int progress;
        public static final int right = 2131427350;
        public static final int roundRect = 2131427333;
        public static final int start = 2131427351;
        public static final int template = 2131427334;
        public static final int time;
        public static final int time_layout;
        public static final int title_bar;
        public static final int title_layout;
        public static final int title_left;
        public static final int title_right;
        public static final int title_text;
        public static final int title_text_layout;
        public static final int top = 2131427352;
        public static final int vertical = 2131427336;
        public static final int web_layout;
        public static final int web_view;

        static
        {
            web_layout = 2131427331;
            title_bar = 2131427330;
            title_layout = 2131427355;
            title_left = 2131427414;
            title_right = 2131427417;
            title_text = 2131427416;
            title_text_layout = 2131427415;
            web_view = 2131427418;
            time_layout = 2131427413;
            time = 2131427375;
            hint = 2131427412;
            progress = 2131427411;
        }
    }

    public static final class layout
    {
        public static final int pull_to_refresh_footer;
        public static final int pull_to_refresh_header;
        public static final int title_bar;
        public static final int web_layout;

        static
        {
            pull_to_refresh_footer = 2130968601;
            pull_to_refresh_header = 2130968602;
            title_bar = 2130968603;
            web_layout = 2130968604;
        }
    }

    public static final class raw
    {
        public static final int mime_types;

        static
        {
            mime_types = 2131099648;
        }
    }

    public static final class string
    {
        public static final int N_A;
        public static final int TrackType_audio;
        public static final int TrackType_metadata;
        public static final int TrackType_subtitle;
        public static final int TrackType_timedtext;
        public static final int TrackType_unknown;
        public static final int TrackType_video;
        public static final int VideoView_ar_16_9_fit_parent;
        public static final int VideoView_ar_4_3_fit_parent;
        public static final int VideoView_ar_aspect_fill_parent;
        public static final int VideoView_ar_aspect_fit_parent;
        public static final int VideoView_ar_aspect_wrap_content;
        public static final int VideoView_ar_match_parent;
        public static final int VideoView_error_button;
        public static final int VideoView_error_text_invalid_progressive_playback;
        public static final int VideoView_error_text_unknown;
        public static final int VideoView_player_AndroidMediaPlayer;
        public static final int VideoView_player_IjkExoMediaPlayer;
        public static final int VideoView_player_IjkMediaPlayer;
        public static final int VideoView_player_none = 2131492883;
        public static final int VideoView_render_none;
        public static final int VideoView_render_surface_view;
        public static final int VideoView_render_texture_view;
        public static final int app_name = 2131492889;
        public static final int cancel = 2131492890;
        public static final int click_back_again_to_exit;
        public static final int confirm;
        public static final int copyright = 2131492895;
        public static final int course_file_type_not_support;
        public static final int error_http_network;
        public static final int error_http_parse;
        public static final int error_http_request;
        public static final int file_download_failed;
        public static final int file_open_failed;
        public static final int footer_hint_normal;
        public static final int footer_hint_ready;
        public static final int footer_no_more;
        public static final int header_hint_more;
        public static final int header_hint_normal;
        public static final int header_hint_ready;
        public static final int hint_file_download;
        public static final int hint_loading;
        public static final int ijkplayer_dummy = 2131492919;
        public static final int image_chooser;
        public static final int interact_class_prompt;
        public static final int last_update_time = 2131492922;
        public static final int media_information = 2131492925;
        public static final int mi__selected_audio_track = 2131492927;
        public static final int mi__selected_subtitle_track = 2131492928;
        public static final int mi__selected_video_track = 2131492929;
        public static final int mi_bit_rate = 2131492930;
        public static final int mi_channels = 2131492931;
        public static final int mi_codec = 2131492932;
        public static final int mi_frame_rate = 2131492933;
        public static final int mi_language = 2131492934;
        public static final int mi_length = 2131492935;
        public static final int mi_media = 2131492936;
        public static final int mi_pixel_format = 2131492937;
        public static final int mi_player = 2131492938;
        public static final int mi_profile_level = 2131492939;
        public static final int mi_resolution = 2131492940;
        public static final int mi_sample_rate = 2131492941;
        public static final int mi_stream_fmt1 = 2131492942;
        public static final int mi_type = 2131492943;
        public static final int no_homework_prompt = 2131492946;
        public static final int pref_key_enable_background_play;
        public static final int pref_key_enable_detached_surface_texture;
        public static final int pref_key_enable_no_view;
        public static final int pref_key_enable_surface_view;
        public static final int pref_key_enable_texture_view;
        public static final int pref_key_media_codec_handle_resolution_change;
        public static final int pref_key_pixel_format;
        public static final int pref_key_player;
        public static final int pref_key_using_android_player = 2131492960;
        public static final int pref_key_using_media_codec;
        public static final int pref_key_using_media_codec_auto_rotate;
        public static final int pref_key_using_mediadatasource;
        public static final int pref_key_using_opensl_es;
        public static final int pref_summary_enable_background_play = 2131492965;
        public static final int pref_title_enable_background_play = 2131492966;
        public static final int pref_title_enable_detached_surface_texture = 2131492967;
        public static final int pref_title_enable_no_view = 2131492968;
        public static final int pref_title_enable_surface_view = 2131492969;
        public static final int pref_title_enable_texture_view = 2131492970;
        public static final int pref_title_general = 2131492971;
        public static final int pref_title_ijkplayer_audio = 2131492972;
        public static final int pref_title_ijkplayer_video = 2131492973;
        public static final int pref_title_media_codec_handle_resolution_change = 2131492974;
        public static final int pref_title_misc = 2131492975;
        public static final int pref_title_pixel_format = 2131492976;
        public static final int pref_title_player = 2131492977;
        public static final int pref_title_render_view = 2131492978;
        public static final int pref_title_using_android_player = 2131492979;
        public static final int pref_title_using_media_codec = 2131492980;
        public static final int pref_title_using_media_codec_auto_rotate = 2131492981;
        public static final int pref_title_using_mediadatasource = 2131492982;
        public static final int pref_title_using_opensl_es = 2131492983;
        public static final int prompt;
        public static final int unlimited = 2131493005;
        public static final int verify_password_failed = 2131493006;
        public static final int verify_password_prompt = 2131493007;

        static
        {
            N_A = 2131492864;
            TrackType_audio = 2131492865;
            TrackType_metadata = 2131492866;
            TrackType_subtitle = 2131492867;
            TrackType_timedtext = 2131492868;
            TrackType_unknown = 2131492869;
            TrackType_video = 2131492870;
            VideoView_ar_16_9_fit_parent = 2131492871;
            VideoView_ar_4_3_fit_parent = 2131492872;
            VideoView_ar_aspect_fill_parent = 2131492873;
            VideoView_ar_aspect_fit_parent = 2131492874;
            VideoView_ar_aspect_wrap_content = 2131492875;
            VideoView_ar_match_parent = 2131492876;
            VideoView_error_button = 2131492877;
            VideoView_error_text_invalid_progressive_playback = 2131492878;
            VideoView_error_text_unknown = 2131492879;
            VideoView_player_AndroidMediaPlayer = 2131492880;
            VideoView_player_IjkExoMediaPlayer = 2131492881;
            VideoView_player_IjkMediaPlayer = 2131492882;
            VideoView_render_none = 2131492884;
            VideoView_render_surface_view = 2131492885;
            VideoView_render_texture_view = 2131492886;
            click_back_again_to_exit = 2131492892;
            confirm = 2131492894;
            course_file_type_not_support = 2131492899;
            error_http_network = 2131492904;
            error_http_parse = 2131492905;
            error_http_request = 2131492906;
            file_download_failed = 2131492907;
            file_open_failed = 2131492908;
            footer_hint_normal = 2131492910;
            footer_hint_ready = 2131492911;
            footer_no_more = 2131492912;
            header_hint_more = 2131492913;
            header_hint_normal = 2131492914;
            header_hint_ready = 2131492915;
            hint_file_download = 2131492916;
            hint_loading = 2131492917;
            image_chooser = 2131492920;
            interact_class_prompt = 2131492921;
            pref_key_enable_background_play = 2131492952;
            pref_key_enable_detached_surface_texture = 2131492953;
            pref_key_enable_no_view = 2131492954;
            pref_key_enable_surface_view = 2131492955;
            pref_key_enable_texture_view = 2131492956;
            pref_key_media_codec_handle_resolution_change = 2131492957;
            pref_key_pixel_format = 2131492958;
            pref_key_player = 2131492959;
            pref_key_using_media_codec = 2131492961;
            pref_key_using_media_codec_auto_rotate = 2131492962;
            pref_key_using_mediadatasource = 2131492963;
            pref_key_using_opensl_es = 2131492964;
            prompt = 2131492987;
        }
    }

    public static final class style
    {
        public static final int AppBaseTheme = 2131165184;
        public static final int AppButtonStyle = 2131165185;
        public static final int AppTheme = 2131165186;
        public static final int Button_Action = 2131165187;
        public static final int Button_Course1 = 2131165189;
        public static final int Button_Course2 = 2131165191;
        public static final int Button_ExercisesOption = 2131165193;
        public static final int Button_Login = 2131165195;
        public static final int SegmentGroup;
        public static final int TitleBar;
        public static final int TitleBar_Login = 2131165204;

        static
        {
            SegmentGroup = 2131165199;
            TitleBar = 2131165203;
        }
    }

    public static final class styleable
    {
        public static final int[] ExImageView;
        public static final int ExImageView_fixed;
        public static final int ExImageView_radius;
        public static final int ExImageView_shape;
        public static final int ExImageView_template;
        public static final int[] ExercisesOptionLayout;
        public static final int ExercisesOptionLayout_spacing;
        public static final int[] GridLayout;
        public static final int[] GridLayout_Layout;
        public static final int GridLayout_Layout_android_layout_height = 1;
        public static final int GridLayout_Layout_android_layout_margin = 2;
        public static final int GridLayout_Layout_android_layout_marginBottom = 6;
        public static final int GridLayout_Layout_android_layout_marginLeft = 3;
        public static final int GridLayout_Layout_android_layout_marginRight = 5;
        public static final int GridLayout_Layout_android_layout_marginTop = 4;
        public static final int GridLayout_Layout_android_layout_width = 0;
        public static final int GridLayout_Layout_layout_column = 10;
        public static final int GridLayout_Layout_layout_columnSpan = 11;
        public static final int GridLayout_Layout_layout_columnWeight = 12;
        public static final int GridLayout_Layout_layout_gravity = 13;
        public static final int GridLayout_Layout_layout_row = 7;
        public static final int GridLayout_Layout_layout_rowSpan = 8;
        public static final int GridLayout_Layout_layout_rowWeight = 9;
        public static final int GridLayout_alignmentMode = 4;
        public static final int GridLayout_columnCount = 2;
        public static final int GridLayout_columnOrderPreserved = 6;
        public static final int GridLayout_orientation = 0;
        public static final int GridLayout_rowCount = 1;
        public static final int GridLayout_rowOrderPreserved = 5;
        public static final int GridLayout_useDefaultMargins = 3;
        public static final int[] PullToRefresh;
        public static final int PullToRefresh_ptrDoublePullEnabled;
        public static final int PullToRefresh_ptrDoublePullFirstHeader;
        public static final int PullToRefresh_ptrListViewExtrasEnabled;
        public static final int PullToRefresh_ptrOverScroll;
        public static final int PullToRefresh_ptrRefreshableViewBackground;
        public static final int PullToRefresh_ptrScrollingWhileRefreshingEnabled;
        public static final int[] RecyclerView;
        public static final int RecyclerView_android_descendantFocusability = 1;
        public static final int RecyclerView_android_orientation = 0;
        public static final int RecyclerView_layoutManager = 2;
        public static final int RecyclerView_reverseLayout = 4;
        public static final int RecyclerView_spanCount = 3;
        public static final int RecyclerView_stackFromEnd = 5;
        public static final int[] SegmentGroup;
        public static final int SegmentGroup_dividerColor;
        public static final int SegmentGroup_dividerHeight;
        public static final int SegmentGroup_dividerPaddingLeft;
        public static final int SegmentGroup_dividerPaddingRight;
        public static final int SegmentGroup_footerDivider;
        public static final int SegmentGroup_headerDivider;
        public static final int SegmentGroup_itemSelector;
        public static final int SegmentGroup_subDividerColor;
        public static final int[] SegmentItem;
        public static final int SegmentItem_itemIcon = 0;
        public static final int SegmentItem_nameText = 1;
        public static final int SegmentItem_nameTextColor = 2;
        public static final int SegmentItem_showArrow = 7;
        public static final int SegmentItem_valueHint = 4;
        public static final int SegmentItem_valueImage = 5;
        public static final int SegmentItem_valueOnOff = 6;
        public static final int SegmentItem_valueText = 3;
        public static final int[] TitleBar;
        public static final int[] TitleBar_Layout;
        public static final int TitleBar_Layout_layout_align;
        public static final int TitleBar_backButton;
        public static final int TitleBar_padding;
        public static final int TitleBar_textColor;
        public static final int TitleBar_textSize;
        public static final int TitleBar_titleBackground;
        public static final int TitleBar_titleText;

        static
        {
            ExImageView_fixed = 3;
            ExImageView_radius = 1;
            ExImageView_shape = 0;
            ExImageView_template = 2;
            ExImageView = new int[] {2130771968, 2130771969, 2130771970, 2130771971};

            ExercisesOptionLayout_spacing = 0;
            int[] exercisesOptionLayoutAttrs = new int[1];
            exercisesOptionLayoutAttrs[0] = 2130771972;
            ExercisesOptionLayout = exercisesOptionLayoutAttrs;

            int[] gridLayoutAttrs = new int[7];
            gridLayoutAttrs[0] = 2130771973;
            gridLayoutAttrs[1] = 2130771974;
            gridLayoutAttrs[2] = 2130771975;
            gridLayoutAttrs[3] = 2130771976;
            gridLayoutAttrs[4] = 2130771977;
            gridLayoutAttrs[5] = 2130771978;
            gridLayoutAttrs[6] = 2130771979;
            GridLayout = gridLayoutAttrs;

            int[] gridLayoutLayoutAttrs = new int[14];
            gridLayoutLayoutAttrs[0] = 16842996;
            gridLayoutLayoutAttrs[1] = 16842997;
            gridLayoutLayoutAttrs[2] = 16842998;
            gridLayoutLayoutAttrs[3] = 16842999;
            gridLayoutLayoutAttrs[4] = 16843000;
            gridLayoutLayoutAttrs[5] = 16843001;
            gridLayoutLayoutAttrs[6] = 16843002;
            gridLayoutLayoutAttrs[7] = 2130771980;
            gridLayoutLayoutAttrs[8] = 2130771981;
            gridLayoutLayoutAttrs[9] = 2130771982;
            gridLayoutLayoutAttrs[10] = 2130771983;
            gridLayoutLayoutAttrs[11] = 2130771984;
            gridLayoutLayoutAttrs[12] = 2130771985;
            gridLayoutLayoutAttrs[13] = 2130771986;
            GridLayout_Layout = gridLayoutLayoutAttrs;

            PullToRefresh_ptrDoublePullFirstHeader = 5;
            PullToRefresh_ptrDoublePullEnabled = 4;
            PullToRefresh_ptrListViewExtrasEnabled = 3;
            PullToRefresh_ptrOverScroll = 1;
            PullToRefresh_ptrRefreshableViewBackground = 0;
            PullToRefresh_ptrScrollingWhileRefreshingEnabled = 2;
            int[] pullToRefreshAttrs = new int[6];
            pullToRefreshAttrs[0] = 2130771987;
            pullToRefreshAttrs[1] = 2130771988;
            pullToRefreshAttrs[2] = 2130771989;
            pullToRefreshAttrs[3] = 2130771990;
            pullToRefreshAttrs[4] = 2130771991;
            pullToRefreshAttrs[5] = 2130771992;
            PullToRefresh = pullToRefreshAttrs;

            int[] recyclerViewAttrs = new int[6];
            recyclerViewAttrs[0] = 16842948;
            recyclerViewAttrs[1] = 16842993;
            recyclerViewAttrs[2] = 2130771993;
            recyclerViewAttrs[3] = 2130771994;
            recyclerViewAttrs[4] = 2130771995;
            recyclerViewAttrs[5] = 2130771996;
            RecyclerView = recyclerViewAttrs;

            SegmentGroup_headerDivider = 5;
            SegmentGroup_dividerHeight = 2;
            SegmentGroup_dividerPaddingRight = 1;
            SegmentGroup_itemSelector = 7;
            SegmentGroup_dividerPaddingLeft = 0;
            SegmentGroup_footerDivider = 6;
            SegmentGroup_dividerColor = 3;
            SegmentGroup_subDividerColor = 4;
            int[] segmentGroupAttrs = new int[8];
            segmentGroupAttrs[0] = 2130771997;
            segmentGroupAttrs[1] = 2130771998;
            segmentGroupAttrs[2] = 2130771999;
            segmentGroupAttrs[3] = 2130772000;
            segmentGroupAttrs[4] = 2130772001;
            segmentGroupAttrs[5] = 2130772002;
            segmentGroupAttrs[6] = 2130772003;
            segmentGroupAttrs[7] = 2130772004;
            SegmentGroup = segmentGroupAttrs;

            int[] segmentItemAttrs = new int[8];
            segmentItemAttrs[0] = 2130772005;
            segmentItemAttrs[1] = 2130772006;
            segmentItemAttrs[2] = 2130772007;
            segmentItemAttrs[3] = 2130772008;
            segmentItemAttrs[4] = 2130772009;
            segmentItemAttrs[5] = 2130772010;
            segmentItemAttrs[6] = 2130772011;
            segmentItemAttrs[7] = 2130772012;
            SegmentItem = segmentItemAttrs;

            TitleBar_titleBackground = 3;
            TitleBar_textSize = 1;
            TitleBar_textColor = 2;
            TitleBar_titleText = 5;
            TitleBar_backButton = 4;
            TitleBar_padding = 0;
            int[] titleBarAttrs = new int[6];
            titleBarAttrs[0] = 2130772013;
            titleBarAttrs[1] = 2130772014;
            titleBarAttrs[2] = 2130772015;
            titleBarAttrs[3] = 2130772016;
            titleBarAttrs[4] = 2130772017;
            titleBarAttrs[5] = 2130772018;
            TitleBar = titleBarAttrs;
            TitleBar_Layout_layout_align = 0;

            int[] titleBarLayoutAttrs = new int[1];
            titleBarLayoutAttrs[0] = 2130772019;
            TitleBar_Layout = titleBarLayoutAttrs;
        }
    }

    public static final class xml
    {
        public static final int file_paths = 2131034112;
    }
}
