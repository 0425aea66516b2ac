package com.common.res.entity

/**
 * 逆地理编码结果：status "1" means success, and regeocode.addressComponent.adcode is the area code.
 */
data class RegeoEntity(
    var status: String? = null,
    var info: String? = null,
    var regeocode: Regeocode? = null
) {
    data class Regeocode(
        var formatted_address: String? = null,
        var addressComponent: AddressComponentEntity? = null
    )
}
