package unnamed

/**
 *  Load data state flag
 */
enum class LoadState {
    /**完成*/
    Complete,

    /**加载中*/
    Loading,

    /**加载失败*/
    Fail,

    /**加载到最后一页*/
    End
}
