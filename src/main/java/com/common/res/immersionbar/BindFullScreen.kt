package com.common.res.immersionbar

/**
 *
 * @Description:    全屏绑定接口
 */
interface BindFullScreen
