/*
 * Holds attribute tables for custom views and layouts. Each group pairs an int array of attribute
 * resource ids with named int constants, and each constant is a position in that array, not an id.
 * A caller reads one attribute by indexing a lookup that matches the array with the group's
 * constant. An array like this is the form Context.obtainStyledAttributes accepts, and the
 * constant then picks the matching slot of the returned TypedArray. The class has no logic; its
 * fields are static and final.
 */
package com.example.piggycan;

/**
 * Every member is static, so the class acts only as a namespace. For a group named X there is one
 * array X and constants X_name, and each constant must stay below X's length.
 */
public final class R$styleable {
  /**
   * Thirteen ids in rising order. The thirteen ArcProgress constants cover indices 0 to 12, each
   * exactly once. For example, ArcProgress_arc_bottom_text is 11 and so selects 2130772060, and
   * ArcProgress_arc_bottom_text_size is 12 and selects the last entry, 2130772061.
   */
  public static final int[] ArcProgress = { 2130772049, 2130772050, 2130772051, 2130772052, 2130772053, 2130772054, 2130772055, 2130772056, 2130772057, 2130772058, 2130772059, 2130772060, 2130772061 };
  
  /**
   * The constants are listed by name, not by index. Here index 1 selects the second entry,
   * 2130772050. Reordering the array without renumbering these constants would make each lookup
   * read a different attribute.
   */
  public static final int ArcProgress_arc_angle = 1;
  
  public static final int ArcProgress_arc_bottom_text = 11;
  
  public static final int ArcProgress_arc_bottom_text_size = 12;
  
  public static final int ArcProgress_arc_finished_color = 5;
  
  public static final int ArcProgress_arc_max = 3;
  
  /**
   * Index 0 selects the first entry, 2130772049, so this attribute is read from the head of the
   * array.
   */
  public static final int ArcProgress_arc_progress = 0;
  
  public static final int ArcProgress_arc_stroke_width = 2;
  
  public static final int ArcProgress_arc_suffix_text = 8;
  
  public static final int ArcProgress_arc_suffix_text_padding = 10;
  
  public static final int ArcProgress_arc_suffix_text_size = 9;
  
  public static final int ArcProgress_arc_text_color = 7;
  
  public static final int ArcProgress_arc_text_size = 6;
  
  public static final int ArcProgress_arc_unfinished_color = 4;
  
  /**
   * Seven ids, whose constants are the permutation 0 to 6. CalenderView_headerTextColorCV at 0
   * reads 2130772118, and CalenderView_selectTextSizeCV at 6 reads 2130772124.
   */
  public static final int[] CalenderView = new int[] { 2130772118, 2130772119, 2130772120, 2130772121, 2130772122, 2130772123, 2130772124 };
  
  public static final int CalenderView_dateTextColorCV = 2;
  
  public static final int CalenderView_dateTextSizeCV = 3;
  
  public static final int CalenderView_headerTextColorCV = 0;
  
  public static final int CalenderView_headerTextSizeCV = 1;
  
  public static final int CalenderView_selectBackColorCV = 4;
  
  public static final int CalenderView_selectTextColorCV = 5;
  
  public static final int CalenderView_selectTextSizeCV = 6;
  
  /**
   * Seven ids. CircleFlowIndicator_activeType is 6 and reads the last entry, 2130772005, and
   * CircleFlowIndicator_activeColor at 0 reads 2130771999.
   */
  public static final int[] CircleFlowIndicator = new int[] { 2130771999, 2130772000, 2130772001, 2130772002, 2130772003, 2130772004, 2130772005 };
  
  public static final int CircleFlowIndicator_activeColor = 0;
  
  public static final int CircleFlowIndicator_activeType = 6;
  
  public static final int CircleFlowIndicator_centered = 3;
  
  public static final int CircleFlowIndicator_fadeOut = 4;
  
  public static final int CircleFlowIndicator_inactiveColor = 1;
  
  public static final int CircleFlowIndicator_inactiveType = 5;
  
  public static final int CircleFlowIndicator_radius = 2;
  
  /**
   * Four ids. Width, color, overlay and fill sit at 0, 1, 2 and 3, the same pattern of positions
   * that ShapedImageView uses for its first four constants.
   */
  public static final int[] CircleImageView = new int[] { 2130771977, 2130771978, 2130771979, 2130771980 };
  
  public static final int CircleImageView_civ_border_color = 1;
  
  public static final int CircleImageView_civ_border_overlay = 2;
  
  public static final int CircleImageView_civ_border_width = 0;
  
  public static final int CircleImageView_civ_fill_color = 3;
  
  /**
   * Six ids. CropImageView_cropMaskColor at 0 reads 2130772093, and CropImageView_cropStyle at 5
   * reads 2130772098.
   */
  public static final int[] CropImageView = new int[] { 2130772093, 2130772094, 2130772095, 2130772096, 2130772097, 2130772098 };
  
  public static final int CropImageView_cropBorderColor = 1;
  
  public static final int CropImageView_cropBorderWidth = 2;
  
  public static final int CropImageView_cropFocusHeight = 4;
  
  public static final int CropImageView_cropFocusWidth = 3;
  
  public static final int CropImageView_cropMaskColor = 0;
  
  public static final int CropImageView_cropStyle = 5;
  
  /**
   * Three ids. CustomImageView_borderRadius is 0, CustomImageView_type is 1 and
   * CustomImageView_src is 2, so CustomImageView_src reads 2130772148.
   */
  public static final int[] CustomImageView = new int[] { 2130772146, 2130772147, 2130772148 };
  
  public static final int CustomImageView_borderRadius = 0;
  
  public static final int CustomImageView_src = 2;
  
  public static final int CustomImageView_type = 1;
  
  /**
   * A one-entry array, so the only valid index is 0, the value of CustomTheme_gifViewStyle.
   */
  public static final int[] CustomTheme = new int[] { 2130772107 };
  
  public static final int CustomTheme_gifViewStyle = 0;
  
  /**
   * Six ids covered by indices 0 to 5. DescProgressView_dpv_text_normal_color at 0 reads
   * 2130772132, and DescProgressView_dev_progress_big_circle_color at 5 reads 2130772137.
   */
  public static final int[] DescProgressView = new int[] { 2130772132, 2130772133, 2130772134, 2130772135, 2130772136, 2130772137 };
  
  public static final int DescProgressView_dev_progress_bg_color = 3;
  
  public static final int DescProgressView_dev_progress_big_circle_color = 5;
  
  public static final int DescProgressView_dev_progress_small_circle_color = 4;
  
  public static final int DescProgressView_dpv_text_normal_color = 0;
  
  public static final int DescProgressView_dpv_text_seleced_color = 1;
  
  public static final int DescProgressView_dpv_text_size = 2;
  
  /**
   * Six ids. DragTopLayout_dtlCollapseOffset at 0 reads 2130772062, and
   * DragTopLayout_dtlCaptureTop at 5 reads 2130772067.
   */
  public static final int[] DragTopLayout = new int[] { 2130772062, 2130772063, 2130772064, 2130772065, 2130772066, 2130772067 };
  
  public static final int DragTopLayout_dtlCaptureTop = 5;
  
  public static final int DragTopLayout_dtlCollapseOffset = 0;
  
  public static final int DragTopLayout_dtlDragContentView = 4;
  
  public static final int DragTopLayout_dtlOpen = 2;
  
  public static final int DragTopLayout_dtlOverDrag = 1;
  
  public static final int DragTopLayout_dtlTopView = 3;
  
  /**
   * Two ids: GifView_gif at 0 reads 2130772105, and GifView_paused at 1 reads 2130772106.
   */
  public static final int[] GifView = new int[] { 2130772105, 2130772106 };
  
  public static final int GifView_gif = 0;
  
  public static final int GifView_paused = 1;
  
  /**
   * Two ids: LinkBuilder_defaultLinkColor at 0 reads 2130772090, and
   * LinkBuilder_defaultTextColorOfHighlightedLink at 1 reads 2130772091.
   */
  public static final int[] LinkBuilder = new int[] { 2130772090, 2130772091 };
  
  public static final int LinkBuilder_defaultLinkColor = 0;
  
  public static final int LinkBuilder_defaultTextColorOfHighlightedLink = 1;
  
  /**
   * All seven ids here lie in the lower numeric range, and every constant name carries the
   * android_ prefix. ListView_android_entries at 0 reads 16842930, and ListView_android_divider at
   * 1 reads 16843049.
   */
  public static final int[] ListView = new int[] { 
      16842930, 16843049, 16843050, 16843310, 16843311, 16843458, 16843459 };
  
  public static final int ListView_android_divider = 1;
  
  public static final int ListView_android_dividerHeight = 2;
  
  public static final int ListView_android_entries = 0;
  
  public static final int ListView_android_footerDividersEnabled = 4;
  
  public static final int ListView_android_headerDividersEnabled = 3;
  
  public static final int ListView_android_overScrollFooter = 6;
  
  public static final int ListView_android_overScrollHeader = 5;
  
  /**
   * Eight ids. MZBannerView_open_mz_mode at 0 reads 2130772138, and MZBannerView_middle_page_cover
   * at 7 reads 2130772145.
   */
  public static final int[] MZBannerView = new int[] { 
      2130772138, 2130772139, 2130772140, 2130772141, 2130772142, 2130772143, 2130772144, 2130772145 };
  
  public static final int MZBannerView_canLoop = 1;
  
  public static final int MZBannerView_indicatorAlign = 6;
  
  public static final int MZBannerView_indicatorPaddingBottom = 5;
  
  public static final int MZBannerView_indicatorPaddingLeft = 2;
  
  public static final int MZBannerView_indicatorPaddingRight = 3;
  
  public static final int MZBannerView_indicatorPaddingTop = 4;
  
  public static final int MZBannerView_middle_page_cover = 7;
  
  public static final int MZBannerView_open_mz_mode = 0;
  
  /**
   * Six ids. MarqueeViewStyle_mvInterval at 0 reads 2130772099, and MarqueeViewStyle_mvGravity at
   * 5 reads 2130772104.
   */
  public static final int[] MarqueeViewStyle = new int[] { 2130772099, 2130772100, 2130772101, 2130772102, 2130772103, 2130772104 };
  
  public static final int MarqueeViewStyle_mvAnimDuration = 1;
  
  public static final int MarqueeViewStyle_mvGravity = 5;
  
  public static final int MarqueeViewStyle_mvInterval = 0;
  
  public static final int MarqueeViewStyle_mvSingleLine = 4;
  
  public static final int MarqueeViewStyle_mvTextColor = 3;
  
  public static final int MarqueeViewStyle_mvTextSize = 2;
  
  /**
   * Three ids. MyScrollView_header, MyScrollView_headerHeight and MyScrollView_headerVisibleHeight
   * take indices 0, 1 and 2 in that order.
   */
  public static final int[] MyScrollView = new int[] { 2130772020, 2130772021, 2130772022 };
  
  public static final int MyScrollView_header = 0;
  
  public static final int MyScrollView_headerHeight = 1;
  
  public static final int MyScrollView_headerVisibleHeight = 2;
  
  /**
   * Eleven ids covered by indices 0 to 10. PagerSlidingTabStrip_pstsIndicatorColor at 0 reads
   * 2130772031, and PagerSlidingTabStrip_pstsTextAllCaps at 10 reads 2130772041.
   */
  public static final int[] PagerSlidingTabStrip = new int[] { 
      2130772031, 2130772032, 2130772033, 2130772034, 2130772035, 2130772036, 2130772037, 2130772038, 2130772039, 2130772040, 
      2130772041 };
  
  public static final int PagerSlidingTabStrip_pstsDividerColor = 2;
  
  public static final int PagerSlidingTabStrip_pstsDividerPadding = 5;
  
  public static final int PagerSlidingTabStrip_pstsIndicatorColor = 0;
  
  public static final int PagerSlidingTabStrip_pstsIndicatorHeight = 3;
  
  public static final int PagerSlidingTabStrip_pstsScrollOffset = 7;
  
  public static final int PagerSlidingTabStrip_pstsShouldExpand = 9;
  
  public static final int PagerSlidingTabStrip_pstsTabBackground = 8;
  
  public static final int PagerSlidingTabStrip_pstsTabPaddingLeftRight = 6;
  
  public static final int PagerSlidingTabStrip_pstsTextAllCaps = 10;
  
  public static final int PagerSlidingTabStrip_pstsUnderlineColor = 1;
  
  public static final int PagerSlidingTabStrip_pstsUnderlineHeight = 4;
  
  /**
   * A one-entry array. PtrClassicHeader_ptr_rotate_ani_time is 0, its only valid index.
   */
  public static final int[] PtrClassicHeader = new int[] { 2130772157 };
  
  public static final int PtrClassicHeader_ptr_rotate_ani_time = 0;
  
  /**
   * Eight ids. PtrFrameLayout_ptr_header at 0 reads 2130772149, and
   * PtrFrameLayout_ptr_keep_header_when_refresh at 7 reads 2130772156.
   */
  public static final int[] PtrFrameLayout = new int[] { 
      2130772149, 2130772150, 2130772151, 2130772152, 2130772153, 2130772154, 2130772155, 2130772156 };
  
  public static final int PtrFrameLayout_ptr_content = 1;
  
  public static final int PtrFrameLayout_ptr_duration_to_close = 4;
  
  public static final int PtrFrameLayout_ptr_duration_to_close_header = 5;
  
  public static final int PtrFrameLayout_ptr_header = 0;
  
  public static final int PtrFrameLayout_ptr_keep_header_when_refresh = 7;
  
  public static final int PtrFrameLayout_ptr_pull_to_fresh = 6;
  
  public static final int PtrFrameLayout_ptr_ratio_of_header_height_to_refresh = 3;
  
  public static final int PtrFrameLayout_ptr_resistance = 2;
  
  /**
   * Four ids. RatioImageView_is_width_fix_drawable_size_ratio at 0 reads 2130772114, and
   * RatioImageView_width_to_height_ratio at 3 reads 2130772117.
   */
  public static final int[] RatioImageView = new int[] { 2130772114, 2130772115, 2130772116, 2130772117 };
  
  public static final int RatioImageView_height_to_width_ratio = 2;
  
  public static final int RatioImageView_is_height_fix_drawable_size_ratio = 1;
  
  public static final int RatioImageView_is_width_fix_drawable_size_ratio = 0;
  
  public static final int RatioImageView_width_to_height_ratio = 3;
  
  /**
   * Eight ids. RoundProgressBar_roundColor at 0 reads 2130772023, and RoundProgressBar_style at 7
   * reads 2130772030.
   */
  public static final int[] RoundProgressBar = new int[] { 
      2130772023, 2130772024, 2130772025, 2130772026, 2130772027, 2130772028, 2130772029, 2130772030 };
  
  public static final int RoundProgressBar_max = 5;
  
  public static final int RoundProgressBar_roundColor = 0;
  
  public static final int RoundProgressBar_roundProgressColor = 1;
  
  public static final int RoundProgressBar_roundWidth = 2;
  
  public static final int RoundProgressBar_style = 7;
  
  public static final int RoundProgressBar_textColor = 3;
  
  public static final int RoundProgressBar_textIsDisplayable = 6;
  
  public static final int RoundProgressBar_textSize = 4;
  
  /**
   * Thirteen ids, and the first one is from the lower range. Because the values rise, that entry
   * sits at index 0, which is why SegmentControl_android_textSize is 0 and the other constants
   * start at 1. SegmentControl_verticalGap at 12 reads 2130772079.
   */
  public static final int[] SegmentControl = new int[] { 
      16842901, 2130772068, 2130772069, 2130772070, 2130772071, 2130772072, 2130772073, 2130772074, 2130772075, 2130772076, 
      2130772077, 2130772078, 2130772079 };
  
  public static final int SegmentControl_android_textSize = 0;
  
  public static final int SegmentControl_backgroundColors = 4;
  
  public static final int SegmentControl_block_direction = 7;
  
  public static final int SegmentControl_boundWidth = 8;
  
  public static final int SegmentControl_cornerRadius = 1;
  
  public static final int SegmentControl_gaps = 10;
  
  public static final int SegmentControl_horizonGap = 11;
  
  public static final int SegmentControl_normalColor = 2;
  
  public static final int SegmentControl_selectedColor = 3;
  
  public static final int SegmentControl_separatorWidth = 9;
  
  public static final int SegmentControl_textColors = 5;
  
  public static final int SegmentControl_texts = 6;
  
  public static final int SegmentControl_verticalGap = 12;
  
  /**
   * Five ids. ShapedImageView_ysf_siv_shape at 4 reads 2130771972. The first four positions follow
   * the CircleImageView pattern.
   */
  public static final int[] ShapedImageView = new int[] { 2130771968, 2130771969, 2130771970, 2130771971, 2130771972 };
  
  public static final int ShapedImageView_ysf_siv_border_color = 1;
  
  public static final int ShapedImageView_ysf_siv_border_overlay = 2;
  
  public static final int ShapedImageView_ysf_siv_border_width = 0;
  
  public static final int ShapedImageView_ysf_siv_fill_color = 3;
  
  public static final int ShapedImageView_ysf_siv_shape = 4;
  
  /**
   * Three ids, all from the lower range and all named with android_. ShownEdittext_android_enabled
   * at 0 reads 16842766, and ShownEdittext_android_inputType at 2 reads 16843296.
   */
  public static final int[] ShownEdittext = new int[] { 16842766, 16843088, 16843296 };
  
  public static final int ShownEdittext_android_enabled = 0;
  
  public static final int ShownEdittext_android_hint = 1;
  
  public static final int ShownEdittext_android_inputType = 2;
  
  /**
   * Fourteen ids covered by indices 0 to 13. SlidingMenu_mode at 0 reads 2130772006, and
   * SlidingMenu_selectorDrawable at 13 reads 2130772019.
   */
  public static final int[] SlidingMenu = new int[] { 
      2130772006, 2130772007, 2130772008, 2130772009, 2130772010, 2130772011, 2130772012, 2130772013, 2130772014, 2130772015, 
      2130772016, 2130772017, 2130772018, 2130772019 };
  
  public static final int SlidingMenu_behindOffset = 3;
  
  public static final int SlidingMenu_behindScrollScale = 5;
  
  public static final int SlidingMenu_behindWidth = 4;
  
  public static final int SlidingMenu_fadeDegree = 11;
  
  public static final int SlidingMenu_fadeEnabled = 10;
  
  public static final int SlidingMenu_mode = 0;
  
  public static final int SlidingMenu_selectorDrawable = 13;
  
  public static final int SlidingMenu_selectorEnabled = 12;
  
  public static final int SlidingMenu_shadowDrawable = 8;
  
  public static final int SlidingMenu_shadowWidth = 9;
  
  public static final int SlidingMenu_touchModeAbove = 6;
  
  public static final int SlidingMenu_touchModeBehind = 7;
  
  public static final int SlidingMenu_viewAbove = 1;
  
  public static final int SlidingMenu_viewBehind = 2;
  
  /**
   * Four ids. SlidingPageLayout_title1 through SlidingPageLayout_title4 map in order to indices 0
   * through 3.
   */
  public static final int[] SlidingPageLayout = new int[] { 2130771994, 2130771995, 2130771996, 2130771997 };
  
  public static final int SlidingPageLayout_title1 = 0;
  
  public static final int SlidingPageLayout_title2 = 1;
  
  public static final int SlidingPageLayout_title3 = 2;
  
  public static final int SlidingPageLayout_title4 = 3;
  
  /**
   * Four ids. SwitchView_hasShadow at 0 reads 2130771973, and SwitchView_isOpened at 3 reads
   * 2130771976.
   */
  public static final int[] SwitchView = new int[] { 2130771973, 2130771974, 2130771975, 2130771976 };
  
  public static final int SwitchView_hasShadow = 0;
  
  public static final int SwitchView_isOpened = 3;
  
  public static final int SwitchView_primaryColor = 1;
  
  public static final int SwitchView_primaryColorDark = 2;
  
  /**
   * Six ids. TabItemView_contentTextSize at 0 reads 2130772108, and
   * TabItemView_contentLogoHeightSize at 5 reads 2130772113.
   */
  public static final int[] TabItemView = new int[] { 2130772108, 2130772109, 2130772110, 2130772111, 2130772112, 2130772113 };
  
  public static final int TabItemView_contentLogoBack = 3;
  
  public static final int TabItemView_contentLogoHeightSize = 5;
  
  public static final int TabItemView_contentLogoSize = 4;
  
  public static final int TabItemView_contentTextColor = 1;
  
  public static final int TabItemView_contentTextSize = 0;
  
  public static final int TabItemView_contentTextString = 2;
  
  /**
   * Ten ids. TabView_tab_textViewSelColor at 0 reads 2130772080, and
   * TabView_tab_tabViewDefaultPosition at 9 reads 2130772089.
   */
  public static final int[] TabView = new int[] { 
      2130772080, 2130772081, 2130772082, 2130772083, 2130772084, 2130772085, 2130772086, 2130772087, 2130772088, 2130772089 };
  
  public static final int TabView_imageViewTextViewMargin = 4;
  
  public static final int TabView_tab_imageViewHeight = 7;
  
  public static final int TabView_tab_imageViewWidth = 6;
  
  public static final int TabView_tab_tabViewBackgroundColor = 2;
  
  public static final int TabView_tab_tabViewDefaultPosition = 9;
  
  public static final int TabView_tab_tabViewGravity = 8;
  
  public static final int TabView_tab_tabViewHeight = 3;
  
  public static final int TabView_tab_textViewSelColor = 0;
  
  public static final int TabView_tab_textViewSize = 5;
  
  public static final int TabView_tab_textViewUnSelColor = 1;
  
  /**
   * A one-entry array. Themes_waveViewStyle is 0, its only valid index.
   */
  public static final int[] Themes = new int[] { 2130772048 };
  
  public static final int Themes_waveViewStyle = 0;
  
  /**
   * A one-entry array. Its constant, ViewFlow_sidebuffer, is declared further down, after the
   * ViewPagerIndicator group, but it still indexes this array.
   */
  public static final int[] ViewFlow = new int[] { 2130771998 };
  
  /**
   * A one-entry array. ViewPagerIndicator_vpiTabPageIndicatorStyle is 0, its only valid index.
   */
  public static final int[] ViewPagerIndicator = new int[] { 2130772158 };
  
  public static final int ViewPagerIndicator_vpiTabPageIndicatorStyle = 0;
  
  /**
   * Index 0 into ViewFlow, not into the ViewPagerIndicator array declared just above it.
   */
  public static final int ViewFlow_sidebuffer = 0;
  
  /**
   * Six ids. WaveView_above_wave_color at 0 reads 2130772042, and WaveView_wave_hz at 5 reads
   * 2130772047.
   */
  public static final int[] WaveView = new int[] { 2130772042, 2130772043, 2130772044, 2130772045, 2130772046, 2130772047 };
  
  public static final int WaveView_above_wave_color = 0;
  
  public static final int WaveView_blow_wave_color = 1;
  
  public static final int WaveView_progress = 2;
  
  public static final int WaveView_wave_height = 4;
  
  public static final int WaveView_wave_hz = 5;
  
  public static final int WaveView_wave_length = 3;
  
  /**
   * Eight ids, all from the lower range. The values are not consecutive, but the constants count
   * positions, not value steps. ZrcAbsListView_android_cacheColorHint at 5 reads 16843009.
   */
  public static final int[] ZrcAbsListView = new int[] { 
      16843003, 16843004, 16843005, 16843006, 16843008, 16843009, 16843051, 16843313 };
  
  public static final int ZrcAbsListView_android_cacheColorHint = 5;
  
  public static final int ZrcAbsListView_android_choiceMode = 6;
  
  public static final int ZrcAbsListView_android_drawSelectorOnTop = 1;
  
  public static final int ZrcAbsListView_android_listSelector = 0;
  
  public static final int ZrcAbsListView_android_scrollingCache = 3;
  
  public static final int ZrcAbsListView_android_smoothScrollbar = 7;
  
  public static final int ZrcAbsListView_android_stackFromBottom = 2;
  
  public static final int ZrcAbsListView_android_transcriptMode = 4;
  
  /**
   * Four ids. care_remind_item_attr_remind_icon at 0 reads 2130771988, and
   * care_remind_item_attr_remind_checked at 3 reads 2130771991.
   */
  public static final int[] care_remind_item_attr = new int[] { 2130771988, 2130771989, 2130771990, 2130771991 };
  
  public static final int care_remind_item_attr_remind_checked = 3;
  
  public static final int care_remind_item_attr_remind_icon = 0;
  
  public static final int care_remind_item_attr_remind_time = 2;
  
  public static final int care_remind_item_attr_remind_title = 1;
  
  /**
   * A one-entry array. checkbox_attr_checked is 0, its only valid index.
   */
  public static final int[] checkbox_attr = new int[] { 2130771981 };
  
  public static final int checkbox_attr_checked = 0;
  
  /**
   * Two ids. image_wid_hei_relative at 0 reads 2130771992, and image_wid_hei_pic at 1 reads
   * 2130771993.
   */
  public static final int[] image_wid_hei = new int[] { 2130771992, 2130771993 };
  
  public static final int image_wid_hei_pic = 1;
  
  public static final int image_wid_hei_relative = 0;
  
  /**
   * Six ids. main_item_attr_icon at 0 reads 2130771982, and main_item_attr_summary at 5 reads
   * 2130771987.
   */
  public static final int[] main_item_attr = new int[] { 2130771982, 2130771983, 2130771984, 2130771985, 2130771986, 2130771987 };
  
  public static final int main_item_attr_icon = 0;
  
  public static final int main_item_attr_paddingTop = 3;
  
  public static final int main_item_attr_summary = 5;
  
  public static final int main_item_attr_title = 1;
  
  public static final int main_item_attr_titleColor = 4;
  
  public static final int main_item_attr_titleSize = 2;
  
  /**
   * Seven ids. wheel_lineSplitHeight at 0 reads 2130772125, and wheel_textGravity at 6 reads
   * 2130772131.
   */
  public static final int[] wheel = new int[] { 
      2130772125, 2130772126, 2130772127, 2130772128, 2130772129, 2130772130, 2130772131 };
  
  public static final int wheel_lineSplitHeight = 0;
  
  public static final int wheel_splitLineColor = 4;
  
  public static final int wheel_textColorFirst = 1;
  
  public static final int wheel_textColorSecond = 2;
  
  public static final int wheel_textColorThird = 3;
  
  public static final int wheel_textGravity = 6;
  
  public static final int wheel_txtSize = 5;
}
