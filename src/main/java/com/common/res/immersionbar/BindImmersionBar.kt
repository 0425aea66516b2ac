package com.common.res.immersionbar

/**
 *
 * @Description:    沉浸式绑定接口
 */
interface BindImmersionBar
