/*
 * Activity that loads a local picture into AnnotationView, lets the user draw on it, and reports
 * the outcome to a callback held in the companion object. start stores the callback, then launches
 * the activity with the EndorseImageEntity as an extra. The told flag, together with clearing the
 * static callback, lets only one of onSave or onCancel reach the caller. save, cancel (also used
 * by back and by a failed load) and onDestroy each check or set that flag before calling out.
 */
package com.common.res.endorse

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Bundle
import com.common.arms.base.BaseActivity
import com.common.res.R
import com.common.res.databinding.ResActivityAnnotationBinding
import com.common.res.entity.EndorseImageEntity
import com.common.res.ext.getFilesPath
import com.common.res.router.service.IEndorseCallBack
import com.common.res.utils.showShort
import java.io.File
import java.io.FileOutputStream

/**
 * 图片批注: the given picture (EndorseImageEntity.imagePath, a local file) to draw on, titled with
 * its text. Save writes the picture with the strokes as a PNG under <files>/annotation/ and hands
 * its path to the IEndorseCallBack's onSave; cancel, back, or a missing picture call onCancel.
 * Either way the callback is told once.
 */
class AnnotationActivity : BaseActivity<ResActivityAnnotationBinding>() {

    companion object {
        /** The caller's callback: only the latest request's (like MediaHelper's callbacks). */
        private var callBack: IEndorseCallBack? = null

        fun start(context: Context, entity: EndorseImageEntity?, callBack: IEndorseCallBack?) {
            this.callBack = callBack
            val intent = Intent(context, AnnotationActivity::class.java)
            intent.putExtra("annotation_image_params", entity)
            // Starting from a non-Activity context needs FLAG_ACTIVITY_NEW_TASK, because there is
            // no current task to join.
            if (context !is android.app.Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(intent)
        }
    }

    /**
     * Set before any callback call, so later paths such as onDestroy after finish do not call
     * again.
     */
    private var told = false

    override fun initData(savedInstanceState: Bundle?) {
        // A missing extra gives null, which leads to the no-picture path below.
        val entity = intent.getSerializableExtra("annotation_image_params") as EndorseImageEntity?
        if (!entity?.text.isNullOrEmpty()) {
            vBinding.tvAnnotationTitle.text = entity?.text
        }
        val path = entity?.imagePath
        // The file is decoded at full size. decodeStream returns null for a file that is not a
        // picture, which also goes to cancel.
        val bitmap = if (path.isNullOrEmpty() || !File(path).isFile) null else File(path).inputStream().use { BitmapFactory.decodeStream(it) }
        if (bitmap == null) {
            showShort(getString(R.string.res_annotation_no_image))
            // Finishes the activity and tells the caller onCancel before any button can be used.
            cancel()
            return
        }
        vBinding.annotationView.image = bitmap
    }

    override fun bindViewClick() {
        vBinding.tvAnnotationCancel.setOnClickListener { cancel() }
        vBinding.tvAnnotationUndo.setOnClickListener { vBinding.annotationView.undo() }
        vBinding.tvAnnotationClear.setOnClickListener { vBinding.annotationView.clear() }
        vBinding.tvAnnotationSave.setOnClickListener { save() }
    }

    private fun save() {
        // Without a picture, export gives null and the save becomes a cancel.
        val bitmap = vBinding.annotationView.export() ?: return cancel()
        val file = try {
            // mkdirs does nothing when the folder already exists. A failed write throws into the
            // catch below.
            val dir = File("${getFilesPath(this)}/annotation").apply { mkdirs() }
            // The timestamp in the name makes each save a new file.
            File(dir, "annotation_${System.currentTimeMillis()}.png").also { out ->
                FileOutputStream(out).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
            }
        } catch (e: Exception) {
            showShort(getString(R.string.res_annotation_save_failed))
            // On a write failure the activity stays open and the callback is not told, so the user
            // can retry or cancel.
            return
        }
        val cb = callBack
        // told is set and the static is cleared before finish, so onDestroy adds no onCancel. The
        // callback runs last, with the saved file's absolute path.
        told = true
        callBack = null
        finish()
        cb?.onSave(file.absolutePath)
    }

    private fun cancel() {
        val cb = callBack
        // A second cancel only finishes again.
        if (!told) {
            told = true
            callBack = null
            cb?.onCancel()
        }
        finish()
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        cancel()
    }

    override fun onDestroy() {
        // isFinishing separates a real close from a destroy caused by a configuration change. In
        // that case the static callback must stay for the recreated instance.
        if (!told && isFinishing) {
            told = true
            callBack?.onCancel()
            callBack = null
        }
        super.onDestroy()
    }
}
