/*
 * Collects the string paths used to build ARouter navigations, such as the home route that
 * PushIntentService opens on a notification click. Interface fields are implicitly public static
 * final compile-time constants, so their values are inlined into callers, and changing a value
 * means rebuilding those callers. ARouter matches a path exactly against a registered route. By
 * default it treats the first segment as a group loaded on demand, so each commented block below
 * is not necessarily one group.
 */
package com.garrolin.libservice.service.path;

/**
 * Holds constants only and declares no methods.
 */
public interface RouterPath {

    /**
     * 首页
     */
    String homeHome = "/home/home";
    /**
     * Routes with a fragment segment still belong to the home group, since grouping looks only at
     * the first segment.
     */
    String homeFragmentLibrary = "/home/fragment/library";
    String homeFragmentLibraryChild = "/home/fragment/libraryChild";
    String homeFragmentSort = "/home/fragment/sort";
    String homeSearch = "/home/search";
    String homeRepo = "/home/repo";
    String homeMore = "/home/more";
    String homeRank = "/home/rank";
    /**
     * Matching is exact, so this nested path is a separate route from /home/rank rather than a
     * child of it.
     */
    String homeRankNovel = "/home/rank/novel";
    String homeType = "/home/type";
    String homeFragmentRec = "/home/fragment/rec";
    String homeFragmentType = "/home/fragment/type";
    String homeFragmentTag = "/home/fragment/tag";
    /**
     * 消息
     */
    String msgHome = "/msg/home";
    /**
     * All msg paths form one group. Some segments use underscores, as in bag_record, and must be
     * copied character for character.
     */
    String msgLike = "/msg/like";
    String msgComment = "/msg/comment";
    String msgAction = "/msg/action";
    String msgYy = "/msg/yy";
    String msgCc = "/msg/cc";
    String msgBag = "/msg/bag";
    String msgBagRecord = "/msg/bag_record";
    /**
     * 老婆
     */
    String wifeHome = "/wife/home";
    /**
     * The wife group holds just these two paths.
     */
    String wifeBonus = "/wife/bonus";

    /**
     * 书架
     */
    String userFragmentMine = "/user/fragment/mine";
    /**
     * The shelf block and the block after it both start with /user, so they form a single group
     * despite their separate headings.
     */
    String userFragmentShelf = "/user/fragment/shelf";
    String userFragmentShelfChild = "/user/fragment/shelf_child";
    String userFragmentShelfCollection = "/user/fragment/shelf_collection";
    String userShelfRemove = "/user/shelf_remove";
    String userGroupManage = "/user/group_manage";
    String userGroup = "/user/group";

    /**
     * 我的
     */
    String userHistory = "/user/history";
    String userSuggest = "/user/suggest";
    String userService = "/user/service";
    String userSettings = "/user/settings";
    String userAbout = "/user/about";
    String userInfo = "/user/info";
    String userEdit = "/user/edit";
    String userEditSign = "/user/edit/sign";
    String userEditName = "/user/edit/name";
    String userEditFrame = "/user/edit/frame";
    String userEditCard = "/user/edit/card";
    String userPrefer = "/user/prefer";
    String userOrder = "/user/order";
    String userConsume = "/user/consume";
    /**
     * A deeper path like /user/consume/detail stays in the user group, because only the first
     * segment decides the group.
     */
    String userConsumeDetail = "/user/consume/detail";
    String userCoupon = "/user/coupon";
    String userCharge = "/user/charge";
    String userAccountFragment = "/user/account_fragment";
    String userAccount = "/user/account";
    String userAccountTicket = "/user/account_ticket";
    String userVote = "/user/vote";

    /**
     * 社区
     */
    String communityFragmentCommunity = "/community/fragment/community";
    /**
     * Community paths go up to three segments deep, such as /community/fragment/community_child,
     * and all share one group.
     */
    String communityFragmentCommunityChild = "/community/fragment/community_child";
    String communityFragmentCommunityCollection = "/community/fragment/community_collection";
    String communityBlogDetail = "/community/blog/detail";
    String communityBlogTag = "/community/blog/tag";
    String communityBlogBook = "/community/blog/book";
    String communityCollection = "/community/collection";
    String communityCollectionBook = "/community/collection/book";
    String communityCollectionDetail = "/community/collection/detail";
    String communityCollectionRepo = "/community/collection/repo";
    String communityTagDetail = "/community/tag/detail";
    String communityTagBlog = "/community/tag/blog";
    String communityTagNovel = "/community/tag/novel";
    String communityTagCircle = "/community/tag/circle";
    String communityPublish = "/community/publish";
    String communityUserNovel = "/community/user/novel";
    String communityUserBlog = "/community/user/blog";
    String communityUserCollection = "/community/user/collection";
    String communityUserShell = "/community/user/shell";
    String communityUserMedal = "/community/user/medal";
    String communityFollow = "/community/follow";
    String communityFans = "/community/fans";
    String communityFollowUser = "/community/follow/user";
    String communityFollowCircle = "/community/follow/circle";
    String communityUserPage = "/community/user/page";

    /**
     * 阅读
     */
    String readNovel = "/read/novel";
    /**
     * The read group spans the novel, reader and manga blocks, including the repeated heading
     * below.
     */
    String readChapters = "/read/chapters";
    /**
     * 阅读
     */
    String readRead = "/read/read";
    String readReadEnd = "/read/read/end";
    String readSpeak = "/read/speak";
    /**
     * 漫画
     */
    String readManga = "/read/manga";
    String readChaptersManga = "/read/chapters_manga";
    /**
     * 漫画详情
     */
    String readMangaDetail = "/read/manga/detail";
    /**
     * These two paths differ only in their last segment, so a typo in either still compiles but
     * finds no route at runtime.
     */
    String readNovelFans = "/read/novel/fans";
    String readNovelFansFragment = "/read/novel/fans_fragment";
    String readReadCustom = "/read/read_custom";
    String readPurchase = "/read/purchase";
    String readReadConfig = "/read/read_config";

    /**
     * 服务
     */
    String serviceGame = "/service/game";
    /**
     * The web, login, phone, welcome, prefer and young routes all share the service group.
     */
    String serviceWeb = "/service/web";
    String serviceLogin = "/service/login";
    String serviceLoginFast = "/service/login_fast";
    String serviceLoginQq = "/service/login_qq";
    String servicePhoneCode = "/service/phone_code";
    String serviceBindPhone = "/service/bind_phone";
    String serviceChangePhone = "/service/change_phone";
    String serviceWelcome = "/service/welcome";
    String serviceSexPrefer = "/service/sex_prefer";
    String serviceNovelPrefer = "/service/novel_prefer";
    String serviceYoung = "/service/young";
    String serviceYoungCode = "/service/young_code";
    /**
     * A path added here also needs a destination registered under exactly the same string before
     * navigation to it can succeed.
     */
    String serviceYoungCodeConfirm = "/service/young_code_confirm";
}
