/*
 * Builds the holder for each vote option in a cbfg.rvadapter list and fills it in two modes.
 * Before submission a row shows its index, text or embedded image, and a checkbox that mirrors
 * selection. Once isSubmit is set, later full binds hide the checkbox and show the option's share
 * of all vote commits as a bar and a label. Selection changes arrive as payloads and only touch
 * the checkbox, leaving the rest of the row as it was.
 */
package com.nornevan.hdkt.ui.adapter

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import cbfg.rvadapter.ItemEvent
import cbfg.rvadapter.RVHolder
import cbfg.rvadapter.RVHolderFactory
import cbfg.rvadapter.SelectStrategy
import com.common.res.ext.load
import com.common.res.media.MediaHelper
import com.luck.picture.lib.entity.LocalMedia
import com.nornevan.hdkt.R
import com.nornevan.hdkt.databinding.LayoutDiscussVoteOptionItemBinding
import com.nornevan.hdkt.entity.VoteOptionEntity
import com.nornevan.hdkt.view.VoteOptionStudentDialog
import java.math.RoundingMode
import java.text.DecimalFormat

class VoteSelectFactory : RVHolderFactory() {
    /**
     * Every viewType and item gets the same holder, so each item is bound as a VoteOptionEntity.
     */
    override fun createViewHolder(parent: ViewGroup?, viewType: Int, item: Any): RVHolder<out Any> {
        return RankItemVH(inflate(R.layout.layout_discuss_vote_option_item, parent))
    }

    /**
     * Read only during a full bind, so changing it affects a row only after that row is rebound
     * without a payload.
     */
    var isSubmit = false

    private inner class RankItemVH(itemView: View) :
        RVHolder<VoteOptionEntity>(itemView) {

        private val binding: LayoutDiscussVoteOptionItemBinding =
            LayoutDiscussVoteOptionItemBinding.bind(itemView)

        override fun setContent(item: VoteOptionEntity, isSelected: Boolean, payload: Any?) {
            // A non-null payload is a partial refresh: content, image and progress stay as last
            // bound.
            if (payload != null) {
                handlePayload(isSelected, payload)
            } else {
                binding.apply {
                    tvIndex.text = item.sort
                    // Content may embed an uploaded image: text before the <img> tag is shown, its src is loaded
                    val contains = item.content?.contains("<img src=")!!
                    if (contains) {
                        // Only the text before the first image tag is shown; anything after the
                        // tag is dropped.
                        tvContent.text =
                            item.content?.substring(0, item.content?.indexOf("<img src=\"")!!);
                        // The path is the text after `<img src="`, up to the src value's
                        // closing quote.
                        val path = item.content?.substringAfter("<img src=\"")
                            ?.substringBefore("\"");
                        ivContent.load(path)
                        ivContent.visibility = View.VISIBLE
                        // Tapping previews just this one picture, starting at index 0; the context
                        // is cast to Activity, so the list must live in an Activity.
                        ivContent.setOnClickListener {
                            val mutableListOf = mutableListOf<LocalMedia>()
                            val localMedia = LocalMedia()
                            localMedia.path = path
                            mutableListOf.add(localMedia)
                            MediaHelper.picturePreview(tvContent.context as Activity, 0, mutableListOf)
                        }
                    } else {
                        ivContent.visibility = View.GONE
                        tvContent.text = item.content
                    }
                    cbSelect.isChecked = isSelected

                    if (isSubmit) {
                        cbSelect.visibility = View.INVISIBLE
                        layoutProgress.visibility = View.VISIBLE
                        // Example: 3 commits out of 8 gives 300 / 8 = 37.5, which HALF_UP formats
                        // as "38". A zero total yields 0 rather than dividing by zero.
                        val precent =
                            if (item.totalVoteCommit == 0) 0.0f else (item.voteCommitList.size * 100).toFloat() / item.totalVoteCommit
                        val decimalFormat = DecimalFormat("#").apply {
                            roundingMode = RoundingMode.HALF_UP
                        }
                        val format = decimalFormat.format(precent)
                        // The rounded string is parsed back to an int for the bar, and the
                        // animated setProgress overload is used.
                        binding.pbVote.setProgress(format.toInt(), true)
                        binding.tvVoteInfo.text = "${item.voteCommitList.size}人（$format%）"

                        // Only in submit mode does tapping the row open a dialog that shows this
                        // option's vote commits.
                        binding.root.setOnClickListener {
                            VoteOptionStudentDialog(
                                root.context,
                                item.voteCommitList
                            ).show()
                        }
                    }
                }
            }
        }

        /**
         * ItemEvent payloads copy the current selection to the checkbox under either strategy. The
         * payloads 10101 and 10102 force it checked or unchecked, ignoring isSelected. Any other
         * payload changes nothing.
         */
        private fun handlePayload(isSelected: Boolean, payload: Any) {
            if (payload is ItemEvent) {
                if (payload.obj == SelectStrategy.SINGLE_SELECTABLE) {
                    binding.cbSelect.isChecked = isSelected
                } else {
                    binding.cbSelect.isChecked = isSelected
                }
            } else if (payload == 10101) {
                binding.cbSelect.isChecked = true
            } else if (payload == 10102) {
                binding.cbSelect.isChecked = false
            }
        }
    }
}
