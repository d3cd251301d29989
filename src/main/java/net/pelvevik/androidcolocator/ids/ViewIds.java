/*
 * Gathers view id constants into one class. Most fields copy the R.id entry of the same name from
 * the app's R class. The fields named id followed by digits hold fixed literal numbers instead. No
 * initializer reads another field here; each reads only R or a literal. So the order of
 * declarations carries no meaning, and fields can be added, removed or reordered without changing
 * any value. Every value is only as current as the R class this file is compiled against.
 */
package net.pelvevik.androidcolocator.ids;

import com.dravono.apps.android.confex.R;


/**
 * Every member is a public static final int and the class declares no methods, so it only carries
 * values; once the class is initialised, each field keeps its value for the life of the process.
 */
public final class ViewIds {
    /**
     * Each named field takes its value from the R.id entry with exactly the same name. Renaming a
     * field here does not rename the resource. Renaming or removing a resource stops the matching
     * line from compiling.
     */
    public static final int active = com.dravono.apps.android.confex.R.id.active;
    /**
     * If the R.id fields are compile-time constants, these fields are constants too, and Java
     * copies the number into every class that reads them, so those classes must be recompiled when
     * the ids change. Otherwise each value is read when ViewIds is first initialised.
     */
    public static final int address = com.dravono.apps.android.confex.R.id.address;
    public static final int ageTextView = com.dravono.apps.android.confex.R.id.ageTextView;
    public static final int agenda = com.dravono.apps.android.confex.R.id.agenda;
    public static final int appBarLayout = com.dravono.apps.android.confex.R.id.appBarLayout;
    public static final int attendees = com.dravono.apps.android.confex.R.id.attendees;
    public static final int border = com.dravono.apps.android.confex.R.id.border;
    public static final int buttonsContainer = com.dravono.apps.android.confex.R.id.buttonsContainer;
    public static final int cardView = com.dravono.apps.android.confex.R.id.cardView;
    public static final int categoryTextView = com.dravono.apps.android.confex.R.id.categoryTextView;
    public static final int checkBox = com.dravono.apps.android.confex.R.id.checkBox;
    public static final int chip = com.dravono.apps.android.confex.R.id.chip;
    public static final int chips = com.dravono.apps.android.confex.R.id.chips;
    /**
     * Layout XML refers to views through R.id, not through these fields, so editing a line here
     * changes what Java code reads but never which view a layout tags.
     */
    public static final int clApplicationMainRoot = com.dravono.apps.android.confex.R.id.clApplicationMainRoot;
    public static final int colocator = com.dravono.apps.android.confex.R.id.colocator;
    public static final int colocatorInfoLayout = com.dravono.apps.android.confex.R.id.colocatorInfoLayout;
    public static final int colocatorInfoText = com.dravono.apps.android.confex.R.id.colocatorInfoText;
    public static final int colocatorOnButton = com.dravono.apps.android.confex.R.id.colocatorOnButton;
    public static final int colocatorSettings = com.dravono.apps.android.confex.R.id.colocatorSettings;
    public static final int colocatorSwitch = com.dravono.apps.android.confex.R.id.colocatorSwitch;
    public static final int companyTextView = com.dravono.apps.android.confex.R.id.companyTextView;
    /**
     * content, contentContainer and contentContainerOnPanelSlide, and content2 further down, each
     * point at their own R.id entry; a shared prefix links them in no way here.
     */
    public static final int content = com.dravono.apps.android.confex.R.id.content;
    public static final int contentContainer = com.dravono.apps.android.confex.R.id.contentContainer;
    public static final int contentContainerOnPanelSlide = com.dravono.apps.android.confex.R.id.contentContainerOnPanelSlide;
    public static final int controls = com.dravono.apps.android.confex.R.id.controls;
    public static final int dataView = com.dravono.apps.android.confex.R.id.dataView;
    /**
     * From here through id2131362250 the values are plain literals with no tie to R. They stay the
     * same if the resource ids are regenerated, while the named fields around them follow R. The
     * digits in each name equal the value, so a change to one must go with a change to the other.
     */
    public static final int id2131362070 = 2131362070;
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
     * Named fields resume here and, like those above, copy R.id one to one. From this point the
     * declarations follow no alphabetical or other order, so look a field up by name, not by
     * position.
     */
    public static final int model = com.dravono.apps.android.confex.R.id.model;
    public static final int show = com.dravono.apps.android.confex.R.id.show;
    public static final int vrtvlive_view_page = com.dravono.apps.android.confex.R.id.vrtvlive_view_page;
    public static final int nativeView = com.dravono.apps.android.confex.R.id.nativeView;
    public static final int showText = com.dravono.apps.android.confex.R.id.showText;
    /**
     * Snake_case names such as this one keep the underscores of their R.id entry, because each
     * field name is spelled exactly like the resource it copies.
     */
    public static final int vrtvlive_view_pager_web_view = com.dravono.apps.android.confex.R.id.vrtvlive_view_pager_web_view;
    public static final int navHostFragment = com.dravono.apps.android.confex.R.id.navHostFragment;
    public static final int stop = com.dravono.apps.android.confex.R.id.stop;
    /**
     * webView here and webView1 below are two distinct R.id entries. Code that needs one must use
     * the exact name, since nothing in this class relates the two.
     */
    public static final int webView = com.dravono.apps.android.confex.R.id.webView;
    public static final int nearbyCount = com.dravono.apps.android.confex.R.id.nearbyCount;
    public static final int switch_view = com.dravono.apps.android.confex.R.id.switch_view;
    public static final int webView1 = com.dravono.apps.android.confex.R.id.webView1;
    public static final int nextTextView = com.dravono.apps.android.confex.R.id.nextTextView;
    public static final int toast = com.dravono.apps.android.confex.R.id.toast;
    public static final int webViewContainer = com.dravono.apps.android.confex.R.id.webViewContainer;
    public static final int notches = com.dravono.apps.android.confex.R.id.notches;
    public static final int toolbar = com.dravono.apps.android.confex.R.id.toolbar;
    public static final int webViewContainerLayout = com.dravono.apps.android.confex.R.id.webViewContainerLayout;
    public static final int optionContent = com.dravono.apps.android.confex.R.id.optionContent;
    public static final int view_container = com.dravono.apps.android.confex.R.id.view_container;
    public static final int webViewFullScreen = com.dravono.apps.android.confex.R.id.webViewFullScreen;
    public static final int optionsRecyclerView = com.dravono.apps.android.confex.R.id.optionsRecyclerView;
    /**
     * This snake_case web_cast_top_hosted_video_view is unrelated to webCastTopLayout and
     * webCastBottomLayout nearby; each copies a different R.id name.
     */
    public static final int web_cast_top_hosted_video_view = com.dravono.apps.android.confex.R.id.web_cast_top_hosted_video_view;
    public static final int webViewLayout = com.dravono.apps.android.confex.R.id.webViewLayout;
    public static final int orientation = com.dravono.apps.android.confex.R.id.orientation;
    public static final int webAppBar = com.dravono.apps.android.confex.R.id.webAppBar;
    public static final int webview_refresh = com.dravono.apps.android.confex.R.id.webview_refresh;
    public static final int overviewFragment = com.dravono.apps.android.confex.R.id.overviewFragment;
    public static final int webCastBottomLayout = com.dravono.apps.android.confex.R.id.webCastBottomLayout;
    public static final int weight = com.dravono.apps.android.confex.R.id.weight;
    public static final int panelCounter = com.dravono.apps.android.confex.R.id.panelCounter;
    /**
     * webCastTopLayout and lobbyWebCastTopLayout further down are separate R.id entries, as are
     * their Bottom counterparts, even though the names differ only by a prefix.
     */
    public static final int webCastTopLayout = com.dravono.apps.android.confex.R.id.webCastTopLayout;
    public static final int widthInInches = com.dravono.apps.android.confex.R.id.widthInInches;
    public static final int panelImage = com.dravono.apps.android.confex.R.id.panelImage;
    public static final int wifiMacAddress = com.dravono.apps.android.confex.R.id.wifiMacAddress;
    public static final int windowErrorView = com.dravono.apps.android.confex.R.id.windowErrorView;
    public static final int panelText = com.dravono.apps.android.confex.R.id.panelText;
    public static final int wifiReceiverTime = com.dravono.apps.android.confex.R.id.wifiReceiverTime;
    public static final int windowView = com.dravono.apps.android.confex.R.id.windowView;
    public static final int panelsRecyclerView = com.dravono.apps.android.confex.R.id.panelsRecyclerView;
    public static final int withInfo = com.dravono.apps.android.confex.R.id.withInfo;
    public static final int window_close_btn = com.dravono.apps.android.confex.R.id.window_close_btn;
    public static final int petURI = com.dravono.apps.android.confex.R.id.petURI;
    public static final int withSoldOut = com.dravono.apps.android.confex.R.id.withSoldOut;
    public static final int window_close_overlay = com.dravono.apps.android.confex.R.id.window_close_overlay;
    public static final int photoGroupView = com.dravono.apps.android.confex.R.id.photoGroupView;
    public static final int withStatus = com.dravono.apps.android.confex.R.id.withStatus;
    public static final int window_container = com.dravono.apps.android.confex.R.id.window_container;
    public static final int photoSlider = com.dravono.apps.android.confex.R.id.photoSlider;
    public static final int withSurvey = com.dravono.apps.android.confex.R.id.withSurvey;
    public static final int y = com.dravono.apps.android.confex.R.id.y;
    public static final int photos = com.dravono.apps.android.confex.R.id.photos;
    public static final int withThumbnail = com.dravono.apps.android.confex.R.id.withThumbnail;
    public static final int popupDialog = com.dravono.apps.android.confex.R.id.popupDialog;
    public static final int workDescriptionView = com.dravono.apps.android.confex.R.id.workDescriptionView;
    public static final int popupWindow = com.dravono.apps.android.confex.R.id.popupWindow;
    public static final int wvActivity = com.dravono.apps.android.confex.R.id.wvActivity;
    public static final int position = com.dravono.apps.android.confex.R.id.position;
    public static final int icon = com.dravono.apps.android.confex.R.id.icon;
    public static final int presentedBy = com.dravono.apps.android.confex.R.id.presentedBy;
    public static final int indicator = com.dravono.apps.android.confex.R.id.indicator;
    public static final int profile_image = com.dravono.apps.android.confex.R.id.profile_image;
    public static final int mapButton = com.dravono.apps.android.confex.R.id.mapButton;
    public static final int progress = com.dravono.apps.android.confex.R.id.progress;
    public static final int mlkLayout = com.dravono.apps.android.confex.R.id.mlkLayout;
    public static final int progressBar = com.dravono.apps.android.confex.R.id.progressBar;
    public static final int normal = com.dravono.apps.android.confex.R.id.normal;
    public static final int queue = com.dravono.apps.android.confex.R.id.queue;
    /**
     * The declaration order from here keeps mixing unrelated names; that order has no effect,
     * because each initializer stands alone.
     */
    public static final int scrollView = com.dravono.apps.android.confex.R.id.scrollView;
    public static final int allCountryButton = com.dravono.apps.android.confex.R.id.allCountryButton;
    public static final int rbkeyrElement = com.dravono.apps.android.confex.R.id.rbkeyrElement;
    public static final int info = com.dravono.apps.android.confex.R.id.info;
    public static final int barrier = com.dravono.apps.android.confex.R.id.barrier;
    public static final int recordView = com.dravono.apps.android.confex.R.id.recordView;
    public static final int pickerDialog = com.dravono.apps.android.confex.R.id.pickerDialog;
    public static final int bottomNavigationView = com.dravono.apps.android.confex.R.id.bottomNavigationView;
    public static final int refresh_button = com.dravono.apps.android.confex.R.id.refresh_button;
    public static final int pickersView = com.dravono.apps.android.confex.R.id.pickersView;
    public static final int bottomSheet = com.dravono.apps.android.confex.R.id.bottomSheet;
    public static final int replyRequestView = com.dravono.apps.android.confex.R.id.replyRequestView;
    public static final int fullTitle = com.dravono.apps.android.confex.R.id.fullTitle;
    public static final int button = com.dravono.apps.android.confex.R.id.button;
    public static final int requestExpiresView = com.dravono.apps.android.confex.R.id.requestExpiresView;
    public static final int imageView = com.dravono.apps.android.confex.R.id.imageView;
    /**
     * card_view here and cardView near the top are two different resource names, each copied from
     * its own R.id entry, so the spelling chosen decides which view is meant.
     */
    public static final int card_view = com.dravono.apps.android.confex.R.id.card_view;
    public static final int resultView = com.dravono.apps.android.confex.R.id.resultView;
    public static final int hidden = com.dravono.apps.android.confex.R.id.hidden;
    public static final int categoryButton = com.dravono.apps.android.confex.R.id.categoryButton;
    public static final int reusable = com.dravono.apps.android.confex.R.id.reusable;
    public static final int lobbyWebCastTopLayout = com.dravono.apps.android.confex.R.id.lobbyWebCastTopLayout;
    public static final int categoryName = com.dravono.apps.android.confex.R.id.categoryName;
    public static final int rightContainer = com.dravono.apps.android.confex.R.id.rightContainer;
    public static final int lobbyWebCastBottomLayout = com.dravono.apps.android.confex.R.id.lobbyWebCastBottomLayout;
    public static final int chooseDateButton = com.dravono.apps.android.confex.R.id.chooseDateButton;
    /**
     * sep1 and sep2 are two separate entries; the trailing digit is part of the resource name, not
     * an index into anything.
     */
    public static final int sep1 = com.dravono.apps.android.confex.R.id.sep1;
    public static final int organiserIframe = com.dravono.apps.android.confex.R.id.organiserIframe;
    public static final int close = com.dravono.apps.android.confex.R.id.close;
    public static final int sep2 = com.dravono.apps.android.confex.R.id.sep2;
    public static final int searchIcon = com.dravono.apps.android.confex.R.id.searchIcon;
    public static final int coachMark = com.dravono.apps.android.confex.R.id.coachMark;
    public static final int signinLink = com.dravono.apps.android.confex.R.id.signinLink;
    public static final int searchInput = com.dravono.apps.android.confex.R.id.searchInput;
    public static final int constraintLayout = com.dravono.apps.android.confex.R.id.constraintLayout;
    public static final int show_labels_view = com.dravono.apps.android.confex.R.id.show_labels_view;
    public static final int website = com.dravono.apps.android.confex.R.id.website;
    public static final int containerToolbar = com.dravono.apps.android.confex.R.id.containerToolbar;
    public static final int showToInternalUserView = com.dravono.apps.android.confex.R.id.showToInternalUserView;
    public static final int googleMapContainerLayout = com.dravono.apps.android.confex.R.id.googleMapContainerLayout;
    /**
     * content2 is its own R.id entry and is not derived from content; the two hold whatever values
     * R gives them.
     */
    public static final int content2 = com.dravono.apps.android.confex.R.id.content2;
    public static final int playerView = com.dravono.apps.android.confex.R.id.playerView;
    /**
     * The menu fields are scattered among unrelated ones. Each still copies the R.id entry of its
     * exact name, so the scattering changes no value.
     */
    public static final int menuHome = com.dravono.apps.android.confex.R.id.menuHome;
    public static final int counter = com.dravono.apps.android.confex.R.id.counter;
    public static final int signin = com.dravono.apps.android.confex.R.id.signin;
    public static final int menuSchedule = com.dravono.apps.android.confex.R.id.menuSchedule;
    public static final int currencyCode = com.dravono.apps.android.confex.R.id.currencyCode;
    public static final int showVoteCounter = com.dravono.apps.android.confex.R.id.showVoteCounter;
    public static final int menuExplore = com.dravono.apps.android.confex.R.id.menuExplore;
    public static final int customView = com.dravono.apps.android.confex.R.id.customView;
    public static final int cancellationBannerLayout = com.dravono.apps.android.confex.R.id.cancellationBannerLayout;
    public static final int menuNetworking = com.dravono.apps.android.confex.R.id.menuNetworking;
    public static final int dark = com.dravono.apps.android.confex.R.id.dark;
    public static final int registerLink = com.dravono.apps.android.confex.R.id.registerLink;
    public static final int menuRequests = com.dravono.apps.android.confex.R.id.menuRequests;
    public static final int dateView = com.dravono.apps.android.confex.R.id.dateView;
    public static final int postCommentView = com.dravono.apps.android.confex.R.id.postCommentView;
    /**
     * menuMessages, menuRequests and the other menu fields depend only on R. Removing the matching
     * entry from the resources stops this line from compiling, not just the code that reads it.
     */
    public static final int menuMessages = com.dravono.apps.android.confex.R.id.menuMessages;
    public static final int day = com.dravono.apps.android.confex.R.id.day;
    public static final int ok = com.dravono.apps.android.confex.R.id.ok;
    public static final int secondaryActionFrameLayout = com.dravono.apps.android.confex.R.id.secondaryActionFrameLayout;
    public static final int delete = com.dravono.apps.android.confex.R.id.delete;
    public static final int qrCode = com.dravono.apps.android.confex.R.id.qrCode;
    public static final int enableSecondaryAction = com.dravono.apps.android.confex.R.id.enableSecondaryAction;
    public static final int editComment = com.dravono.apps.android.confex.R.id.editComment;
    public static final int qrCodeIcon = com.dravono.apps.android.confex.R.id.qrCodeIcon;
    public static final int primaryActionFrameLayout = com.dravono.apps.android.confex.R.id.primaryActionFrameLayout;
    public static final int empty = com.dravono.apps.android.confex.R.id.empty;
    public static final int singleSignOn = com.dravono.apps.android.confex.R.id.singleSignOn;
    public static final int recyclerView = com.dravono.apps.android.confex.R.id.recyclerView;
    public static final int expandableFirstButton = com.dravono.apps.android.confex.R.id.expandableFirstButton;
    public static final int tabLayout = com.dravono.apps.android.confex.R.id.tabLayout;
    public static final int recyclerViewTags = com.dravono.apps.android.confex.R.id.recyclerViewTags;
    public static final int expandableIconView = com.dravono.apps.android.confex.R.id.expandableIconView;
    public static final int topAppBarLayout = com.dravono.apps.android.confex.R.id.topAppBarLayout;
    public static final int deleteGroupView = com.dravono.apps.android.confex.R.id.deleteGroupView;
    public static final int expandableLabelView = com.dravono.apps.android.confex.R.id.expandableLabelView;
    public static final int totalScans = com.dravono.apps.android.confex.R.id.totalScans;
    /**
     * A new view id goes in as one more line in the same form. The R.id entry it names must exist,
     * or the whole class fails to compile.
     */
    public static final int unread = com.dravono.apps.android.confex.R.id.unread;
}
