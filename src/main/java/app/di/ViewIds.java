/*
 * Gives the view ids used from code as int aliases of R.id entries, grouped by a name prefix:
 * flag, grid, list, multi, overlay, pager, profile, recycler and spotlight. Each field holds the
 * value of its R.id entry, so code that uses an alias and code that uses R.id directly find the
 * same view. Most aliases keep the R.id name, and a few map to an entry with a different name.
 */
package app.di;

import com.oblerio.lqlib.R;

/**
 * View ids looked up by the view bindings: aliases of R.id entries.
 */
public final class ViewIds
{
    /**
     * The fields are in alphabetical order of alias name, which is why the eight answer ids run
     * Eight, Five, Four, One and not in counting order; a new alias goes at its alphabetical
     * place.
     */
    public static final int flagAnswerEight = R.id.flagAnswerEight;
    public static final int flagAnswerFive = R.id.flagAnswerFive;
    public static final int flagAnswerFour = R.id.flagAnswerFour;
    public static final int flagAnswerOne = R.id.flagAnswerOne;
    public static final int flagAnswerSeven = R.id.flagAnswerSeven;
    public static final int flagAnswerSix = R.id.flagAnswerSix;
    public static final int flagAnswerThree = R.id.flagAnswerThree;
    public static final int flagAnswerTwo = R.id.flagAnswerTwo;
    public static final int flagFlagView = R.id.flagFlagView;
    public static final int flagHintText = R.id.flagHintText;
    public static final int flagScoreText = R.id.flagScoreText;
    public static final int gridView = R.id.gridView;
    /**
     * This alias differs from its entry: code asks for hostFragmentContainer but gets the
     * nav_host_fragment id, so renaming either side means updating this line.
     */
    public static final int hostFragmentContainer = R.id.nav_host_fragment;
    /**
     * The list, multi, pager, profile, recycler and spotlight groups each alias R.id entries of
     * exactly the same name.
     */
    public static final int listProgressBar = R.id.listProgressBar;
    public static final int listToolbar = R.id.listToolbar;
    public static final int multiPrimaryFragment = R.id.multiPrimaryFragment;
    public static final int multiSecondaryFragment = R.id.multiSecondaryFragment;
    public static final int multiTertiaryFragment = R.id.multiTertiaryFragment;
    /**
     * In the overlay group only overlayFragmentContainer and overlayIconSecond keep their R.id
     * names; the other three point at entries named questionFrame, ivLogo and titleText.
     */
    public static final int overlayFragmentContainer = R.id.overlayFragmentContainer;
    public static final int overlayFrameContainer = R.id.questionFrame;
    public static final int overlayIconFirst = R.id.ivLogo;
    public static final int overlayIconSecond = R.id.overlayIconSecond;
    public static final int overlayTitleText = R.id.titleText;
    public static final int pagerAdView = R.id.pagerAdView;
    public static final int pagerContentContainer = R.id.pagerContentContainer;
    public static final int pagerFooterLayout = R.id.pagerFooterLayout;
    public static final int pagerPager = R.id.pagerPager;
    public static final int pagerProgressBar = R.id.pagerProgressBar;
    /**
     * The profile group is the largest, with seventeen aliases; like the rest, they are plain int
     * fields, so a wrong id fails only when a view is looked up, not when the code compiles.
     */
    public static final int profileCaptionText = R.id.profileCaptionText;
    public static final int profileCountText = R.id.profileCountText;
    public static final int profileDateText = R.id.profileDateText;
    public static final int profileFooterText = R.id.profileFooterText;
    public static final int profileHintText = R.id.profileHintText;
    public static final int profileIconImage = R.id.profileIconImage;
    public static final int profileInfoLayout = R.id.profileInfoLayout;
    public static final int profileLogoImage = R.id.profileLogoImage;
    public static final int profilePriceText = R.id.profilePriceText;
    public static final int profileRatingText = R.id.profileRatingText;
    public static final int profileStatusText = R.id.profileStatusText;
    public static final int profileSubtitleText = R.id.profileSubtitleText;
    public static final int profileTimeText = R.id.profileTimeText;
    public static final int profileTitleText = R.id.profileTitleText;
    public static final int profileToolbar = R.id.profileToolbar;
    public static final int profileUnitText = R.id.profileUnitText;
    public static final int profileValueText = R.id.profileValueText;
    public static final int recyclerAdView = R.id.recyclerAdView;
    public static final int recyclerContentLayout = R.id.recyclerContentLayout;
    public static final int recyclerEmptyText = R.id.recyclerEmptyText;
    public static final int recyclerRecyclerView = R.id.recyclerRecyclerView;
    public static final int recyclerStateView = R.id.recyclerStateView;
    public static final int recyclerToolbar = R.id.recyclerToolbar;
    /**
     * The spotlight group mixes guideline, icon, label, toolbar and container ids; its icons and
     * labels come four of each, First to Fourth, again in alphabetical and not numeric order.
     */
    public static final int spotlightBottomBar = R.id.spotlightBottomBar;
    public static final int spotlightContentLayout = R.id.spotlightContentLayout;
    public static final int spotlightFragmentContainer = R.id.spotlightFragmentContainer;
    public static final int spotlightGuidelineCenter = R.id.spotlightGuidelineCenter;
    public static final int spotlightGuidelineEnd = R.id.spotlightGuidelineEnd;
    public static final int spotlightGuidelineStart = R.id.spotlightGuidelineStart;
    public static final int spotlightIconFirst = R.id.spotlightIconFirst;
    public static final int spotlightIconFourth = R.id.spotlightIconFourth;
    public static final int spotlightIconSecond = R.id.spotlightIconSecond;
    public static final int spotlightIconThird = R.id.spotlightIconThird;
    public static final int spotlightLabelFirst = R.id.spotlightLabelFirst;
    public static final int spotlightLabelFourth = R.id.spotlightLabelFourth;
    public static final int spotlightLabelSecond = R.id.spotlightLabelSecond;
    public static final int spotlightLabelThird = R.id.spotlightLabelThird;
    public static final int spotlightToolbar = R.id.spotlightToolbar;
    public static final int spotlightView = R.id.spotlightView;
}
