package net.pelvevik.androidcolocator.ids;

/**
 * Constant view ids for code that looks views up by id. Most fields copy a value from the
 * generated R.id class, so they follow that class whenever resources are rebuilt. Each field is
 * its own id, so two fields with similar names never stand for the same view.
 */
public final class ViewIds {
    /**
     * A field set from R.id gets its value from the generated resource table, not from this file.
     * Renaming or removing the view id in a layout breaks the build here, not at run time.
     */
    public static final int active = net.pelvevik.androidcolocator.R.id.active;
    public static final int address = net.pelvevik.androidcolocator.R.id.address;
    public static final int ageTextView = net.pelvevik.androidcolocator.R.id.ageTextView;
    public static final int agenda = net.pelvevik.androidcolocator.R.id.agenda;
    public static final int appBarLayout = net.pelvevik.androidcolocator.R.id.appBarLayout;
    public static final int attendees = net.pelvevik.androidcolocator.R.id.attendees;
    public static final int border = net.pelvevik.androidcolocator.R.id.border;
    public static final int buttonsContainer = net.pelvevik.androidcolocator.R.id.buttonsContainer;
    /**
     * cardView and card_view (further down) are separate ids. Swapping one for the other makes a
     * lookup find a different view or no view.
     */
    public static final int cardView = net.pelvevik.androidcolocator.R.id.cardView;
    public static final int categoryTextView = net.pelvevik.androidcolocator.R.id.categoryTextView;
    public static final int checkBox = net.pelvevik.androidcolocator.R.id.checkBox;
    public static final int chip = net.pelvevik.androidcolocator.R.id.chip;
    public static final int chips = net.pelvevik.androidcolocator.R.id.chips;
    public static final int clApplicationMainRoot = net.pelvevik.androidcolocator.R.id.clApplicationMainRoot;
    public static final int colocator = net.pelvevik.androidcolocator.R.id.colocator;
    public static final int colocatorInfoLayout = net.pelvevik.androidcolocator.R.id.colocatorInfoLayout;
    public static final int colocatorInfoText = net.pelvevik.androidcolocator.R.id.colocatorInfoText;
    public static final int colocatorOnButton = net.pelvevik.androidcolocator.R.id.colocatorOnButton;
    public static final int colocatorSettings = net.pelvevik.androidcolocator.R.id.colocatorSettings;
    public static final int colocatorSwitch = net.pelvevik.androidcolocator.R.id.colocatorSwitch;
    public static final int companyTextView = net.pelvevik.androidcolocator.R.id.companyTextView;
    /**
     * content and content2 are distinct ids, so each must match the layout it is used with.
     */
    public static final int content = net.pelvevik.androidcolocator.R.id.content;
    public static final int contentContainer = net.pelvevik.androidcolocator.R.id.contentContainer;
    public static final int contentContainerOnPanelSlide = net.pelvevik.androidcolocator.R.id.contentContainerOnPanelSlide;
    public static final int controls = net.pelvevik.androidcolocator.R.id.controls;
    public static final int dataView = net.pelvevik.androidcolocator.R.id.dataView;
    /**
     * From here to the next R.id-linked field, the ids are fixed integer literals, not R.id
     * references. They do not follow when resources are regenerated, so each value must still
     * match an id in the built resource table. A lookup with a stale value finds no view and
     * returns null.
     */
    public static final int id2131362070 = 2131362070;
    /**
     * Each literal field's name repeats its own value. If a value is changed, rename the field
     * too, or the name will point to the wrong number.
     */
    public static final int id2131362087 = 2131362087;
    public static final int id2131362088 = 2131362088;
    public static final int id2131362089 = 2131362089;
    public static final int id2131362101 = 2131362101;
    public static final int id2131362111 = 2131362111;
    public static final int id2131362114 = 2131362114;
    public static final int id2131362151 = 2131362151;
    public static final int id2131362162 = 2131362162;
    public static final int id2131362172 = 2131362172;
    public static final int id2131362174 = 2131362174;
    public static final int id2131362179 = 2131362179;
    public static final int id2131362180 = 2131362180;
    public static final int id2131362184 = 2131362184;
    public static final int id2131362185 = 2131362185;
    public static final int id2131362197 = 2131362197;
    public static final int id2131362198 = 2131362198;
    public static final int id2131362199 = 2131362199;
    public static final int id2131362211 = 2131362211;
    public static final int id2131362213 = 2131362213;
    public static final int id2131362220 = 2131362220;
    public static final int id2131362221 = 2131362221;
    public static final int id2131362240 = 2131362240;
    public static final int id2131362245 = 2131362245;
    public static final int id2131362246 = 2131362246;
    public static final int id2131362250 = 2131362250;
    /**
     * R.id-linked fields resume here. From this point they follow no alphabetical order, so search
     * by name rather than by position.
     */
    public static final int model = net.pelvevik.androidcolocator.R.id.model;
    public static final int show = net.pelvevik.androidcolocator.R.id.show;
    public static final int vrtvlive_view_page = net.pelvevik.androidcolocator.R.id.vrtvlive_view_page;
    public static final int nativeView = net.pelvevik.androidcolocator.R.id.nativeView;
    public static final int showText = net.pelvevik.androidcolocator.R.id.showText;
    public static final int vrtvlive_view_pager_web_view = net.pelvevik.androidcolocator.R.id.vrtvlive_view_pager_web_view;
    public static final int navHostFragment = net.pelvevik.androidcolocator.R.id.navHostFragment;
    public static final int stop = net.pelvevik.androidcolocator.R.id.stop;
    /**
     * webView and webView1 are separate ids that can sit in different layouts. A lookup must use
     * the one declared in the layout being searched.
     */
    public static final int webView = net.pelvevik.androidcolocator.R.id.webView;
    public static final int nearbyCount = net.pelvevik.androidcolocator.R.id.nearbyCount;
    public static final int switch_view = net.pelvevik.androidcolocator.R.id.switch_view;
    public static final int webView1 = net.pelvevik.androidcolocator.R.id.webView1;
    public static final int nextTextView = net.pelvevik.androidcolocator.R.id.nextTextView;
    public static final int toast = net.pelvevik.androidcolocator.R.id.toast;
    public static final int webViewContainer = net.pelvevik.androidcolocator.R.id.webViewContainer;
    public static final int notches = net.pelvevik.androidcolocator.R.id.notches;
    public static final int toolbar = net.pelvevik.androidcolocator.R.id.toolbar;
    public static final int webViewContainerLayout = net.pelvevik.androidcolocator.R.id.webViewContainerLayout;
    public static final int optionContent = net.pelvevik.androidcolocator.R.id.optionContent;
    public static final int view_container = net.pelvevik.androidcolocator.R.id.view_container;
    public static final int webViewFullScreen = net.pelvevik.androidcolocator.R.id.webViewFullScreen;
    public static final int optionsRecyclerView = net.pelvevik.androidcolocator.R.id.optionsRecyclerView;
    public static final int web_cast_top_hosted_video_view = net.pelvevik.androidcolocator.R.id.web_cast_top_hosted_video_view;
    public static final int webViewLayout = net.pelvevik.androidcolocator.R.id.webViewLayout;
    public static final int orientation = net.pelvevik.androidcolocator.R.id.orientation;
    public static final int webAppBar = net.pelvevik.androidcolocator.R.id.webAppBar;
    public static final int webview_refresh = net.pelvevik.androidcolocator.R.id.webview_refresh;
    public static final int overviewFragment = net.pelvevik.androidcolocator.R.id.overviewFragment;
    public static final int webCastBottomLayout = net.pelvevik.androidcolocator.R.id.webCastBottomLayout;
    public static final int weight = net.pelvevik.androidcolocator.R.id.weight;
    public static final int panelCounter = net.pelvevik.androidcolocator.R.id.panelCounter;
    public static final int webCastTopLayout = net.pelvevik.androidcolocator.R.id.webCastTopLayout;
    public static final int widthInInches = net.pelvevik.androidcolocator.R.id.widthInInches;
    public static final int panelImage = net.pelvevik.androidcolocator.R.id.panelImage;
    public static final int wifiMacAddress = net.pelvevik.androidcolocator.R.id.wifiMacAddress;
    public static final int windowErrorView = net.pelvevik.androidcolocator.R.id.windowErrorView;
    public static final int panelText = net.pelvevik.androidcolocator.R.id.panelText;
    public static final int wifiReceiverTime = net.pelvevik.androidcolocator.R.id.wifiReceiverTime;
    public static final int windowView = net.pelvevik.androidcolocator.R.id.windowView;
    public static final int panelsRecyclerView = net.pelvevik.androidcolocator.R.id.panelsRecyclerView;
    public static final int withInfo = net.pelvevik.androidcolocator.R.id.withInfo;
    public static final int window_close_btn = net.pelvevik.androidcolocator.R.id.window_close_btn;
    public static final int petURI = net.pelvevik.androidcolocator.R.id.petURI;
    public static final int withSoldOut = net.pelvevik.androidcolocator.R.id.withSoldOut;
    public static final int window_close_overlay = net.pelvevik.androidcolocator.R.id.window_close_overlay;
    public static final int photoGroupView = net.pelvevik.androidcolocator.R.id.photoGroupView;
    public static final int withStatus = net.pelvevik.androidcolocator.R.id.withStatus;
    public static final int window_container = net.pelvevik.androidcolocator.R.id.window_container;
    public static final int photoSlider = net.pelvevik.androidcolocator.R.id.photoSlider;
    public static final int withSurvey = net.pelvevik.androidcolocator.R.id.withSurvey;
    public static final int y = net.pelvevik.androidcolocator.R.id.y;
    public static final int photos = net.pelvevik.androidcolocator.R.id.photos;
    public static final int withThumbnail = net.pelvevik.androidcolocator.R.id.withThumbnail;
    public static final int popupDialog = net.pelvevik.androidcolocator.R.id.popupDialog;
    public static final int workDescriptionView = net.pelvevik.androidcolocator.R.id.workDescriptionView;
    public static final int popupWindow = net.pelvevik.androidcolocator.R.id.popupWindow;
    public static final int wvActivity = net.pelvevik.androidcolocator.R.id.wvActivity;
    public static final int position = net.pelvevik.androidcolocator.R.id.position;
    public static final int icon = net.pelvevik.androidcolocator.R.id.icon;
    public static final int presentedBy = net.pelvevik.androidcolocator.R.id.presentedBy;
    public static final int indicator = net.pelvevik.androidcolocator.R.id.indicator;
    public static final int profile_image = net.pelvevik.androidcolocator.R.id.profile_image;
    public static final int mapButton = net.pelvevik.androidcolocator.R.id.mapButton;
    public static final int progress = net.pelvevik.androidcolocator.R.id.progress;
    public static final int mlkLayout = net.pelvevik.androidcolocator.R.id.mlkLayout;
    public static final int progressBar = net.pelvevik.androidcolocator.R.id.progressBar;
    public static final int normal = net.pelvevik.androidcolocator.R.id.normal;
    public static final int queue = net.pelvevik.androidcolocator.R.id.queue;
    public static final int scrollView = net.pelvevik.androidcolocator.R.id.scrollView;
    public static final int allCountryButton = net.pelvevik.androidcolocator.R.id.allCountryButton;
    public static final int rbkeyrElement = net.pelvevik.androidcolocator.R.id.rbkeyrElement;
    public static final int info = net.pelvevik.androidcolocator.R.id.info;
    public static final int barrier = net.pelvevik.androidcolocator.R.id.barrier;
    public static final int recordView = net.pelvevik.androidcolocator.R.id.recordView;
    public static final int pickerDialog = net.pelvevik.androidcolocator.R.id.pickerDialog;
    public static final int bottomNavigationView = net.pelvevik.androidcolocator.R.id.bottomNavigationView;
    public static final int refresh_button = net.pelvevik.androidcolocator.R.id.refresh_button;
    public static final int pickersView = net.pelvevik.androidcolocator.R.id.pickersView;
    public static final int bottomSheet = net.pelvevik.androidcolocator.R.id.bottomSheet;
    public static final int replyRequestView = net.pelvevik.androidcolocator.R.id.replyRequestView;
    public static final int fullTitle = net.pelvevik.androidcolocator.R.id.fullTitle;
    public static final int button = net.pelvevik.androidcolocator.R.id.button;
    public static final int requestExpiresView = net.pelvevik.androidcolocator.R.id.requestExpiresView;
    public static final int imageView = net.pelvevik.androidcolocator.R.id.imageView;
    public static final int card_view = net.pelvevik.androidcolocator.R.id.card_view;
    public static final int resultView = net.pelvevik.androidcolocator.R.id.resultView;
    public static final int hidden = net.pelvevik.androidcolocator.R.id.hidden;
    public static final int categoryButton = net.pelvevik.androidcolocator.R.id.categoryButton;
    public static final int reusable = net.pelvevik.androidcolocator.R.id.reusable;
    public static final int lobbyWebCastTopLayout = net.pelvevik.androidcolocator.R.id.lobbyWebCastTopLayout;
    public static final int categoryName = net.pelvevik.androidcolocator.R.id.categoryName;
    public static final int rightContainer = net.pelvevik.androidcolocator.R.id.rightContainer;
    public static final int lobbyWebCastBottomLayout = net.pelvevik.androidcolocator.R.id.lobbyWebCastBottomLayout;
    public static final int chooseDateButton = net.pelvevik.androidcolocator.R.id.chooseDateButton;
    public static final int sep1 = net.pelvevik.androidcolocator.R.id.sep1;
    public static final int organiserIframe = net.pelvevik.androidcolocator.R.id.organiserIframe;
    public static final int close = net.pelvevik.androidcolocator.R.id.close;
    public static final int sep2 = net.pelvevik.androidcolocator.R.id.sep2;
    public static final int searchIcon = net.pelvevik.androidcolocator.R.id.searchIcon;
    public static final int coachMark = net.pelvevik.androidcolocator.R.id.coachMark;
    public static final int signinLink = net.pelvevik.androidcolocator.R.id.signinLink;
    public static final int searchInput = net.pelvevik.androidcolocator.R.id.searchInput;
    public static final int constraintLayout = net.pelvevik.androidcolocator.R.id.constraintLayout;
    public static final int show_labels_view = net.pelvevik.androidcolocator.R.id.show_labels_view;
    public static final int website = net.pelvevik.androidcolocator.R.id.website;
    public static final int containerToolbar = net.pelvevik.androidcolocator.R.id.containerToolbar;
    public static final int showToInternalUserView = net.pelvevik.androidcolocator.R.id.showToInternalUserView;
    public static final int googleMapContainerLayout = net.pelvevik.androidcolocator.R.id.googleMapContainerLayout;
    /**
     * content2 is separate from content. A layout that only declares content has no view under
     * this id.
     */
    public static final int content2 = net.pelvevik.androidcolocator.R.id.content2;
    public static final int playerView = net.pelvevik.androidcolocator.R.id.playerView;
    public static final int menuHome = net.pelvevik.androidcolocator.R.id.menuHome;
    public static final int counter = net.pelvevik.androidcolocator.R.id.counter;
    public static final int signin = net.pelvevik.androidcolocator.R.id.signin;
    public static final int menuSchedule = net.pelvevik.androidcolocator.R.id.menuSchedule;
    public static final int currencyCode = net.pelvevik.androidcolocator.R.id.currencyCode;
    public static final int showVoteCounter = net.pelvevik.androidcolocator.R.id.showVoteCounter;
    public static final int menuExplore = net.pelvevik.androidcolocator.R.id.menuExplore;
    public static final int customView = net.pelvevik.androidcolocator.R.id.customView;
    public static final int cancellationBannerLayout = net.pelvevik.androidcolocator.R.id.cancellationBannerLayout;
    public static final int menuNetworking = net.pelvevik.androidcolocator.R.id.menuNetworking;
    public static final int dark = net.pelvevik.androidcolocator.R.id.dark;
    public static final int registerLink = net.pelvevik.androidcolocator.R.id.registerLink;
    public static final int menuRequests = net.pelvevik.androidcolocator.R.id.menuRequests;
    public static final int dateView = net.pelvevik.androidcolocator.R.id.dateView;
    public static final int postCommentView = net.pelvevik.androidcolocator.R.id.postCommentView;
    public static final int menuMessages = net.pelvevik.androidcolocator.R.id.menuMessages;
    public static final int day = net.pelvevik.androidcolocator.R.id.day;
    public static final int ok = net.pelvevik.androidcolocator.R.id.ok;
    public static final int secondaryActionFrameLayout = net.pelvevik.androidcolocator.R.id.secondaryActionFrameLayout;
    public static final int delete = net.pelvevik.androidcolocator.R.id.delete;
    public static final int qrCode = net.pelvevik.androidcolocator.R.id.qrCode;
    public static final int enableSecondaryAction = net.pelvevik.androidcolocator.R.id.enableSecondaryAction;
    public static final int editComment = net.pelvevik.androidcolocator.R.id.editComment;
    public static final int qrCodeIcon = net.pelvevik.androidcolocator.R.id.qrCodeIcon;
    public static final int primaryActionFrameLayout = net.pelvevik.androidcolocator.R.id.primaryActionFrameLayout;
    public static final int empty = net.pelvevik.androidcolocator.R.id.empty;
    public static final int singleSignOn = net.pelvevik.androidcolocator.R.id.singleSignOn;
    public static final int recyclerView = net.pelvevik.androidcolocator.R.id.recyclerView;
    public static final int expandableFirstButton = net.pelvevik.androidcolocator.R.id.expandableFirstButton;
    public static final int tabLayout = net.pelvevik.androidcolocator.R.id.tabLayout;
    public static final int recyclerViewTags = net.pelvevik.androidcolocator.R.id.recyclerViewTags;
    public static final int expandableIconView = net.pelvevik.androidcolocator.R.id.expandableIconView;
    public static final int topAppBarLayout = net.pelvevik.androidcolocator.R.id.topAppBarLayout;
    public static final int deleteGroupView = net.pelvevik.androidcolocator.R.id.deleteGroupView;
    public static final int expandableLabelView = net.pelvevik.androidcolocator.R.id.expandableLabelView;
    public static final int totalScans = net.pelvevik.androidcolocator.R.id.totalScans;
    public static final int unread = net.pelvevik.androidcolocator.R.id.unread;
}
