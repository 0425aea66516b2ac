package com.common.webframe.entity

/**
 * 签批图片 (JsApi.annotationImage, JsApiHelper.annotationImage): the image the page wants
 * annotated and the text shown with it. Either may be missing.
 */
class AnnotationEntity {
    var imageUrl: String? = null
    var text: String? = null
}
