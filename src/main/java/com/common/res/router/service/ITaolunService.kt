/*
 * ARouter provider with five Taolun launchers; each takes a source or release id, and only
 * startTaolunWork takes both.
 */
package com.common.res.router.service

import com.alibaba.android.arouter.facade.template.IProvider

interface ITaolunService: IProvider {
    fun startTaolunWriting(sourceId: String?)
    fun startTaolunWork(sourceId: String?, releaseId: String?)
    fun startTaolunVote(sourceId: String?)
    fun startTaolunGroup(sourceId: String?)
    fun startTaolunTheme(releaseId: String?)
}
