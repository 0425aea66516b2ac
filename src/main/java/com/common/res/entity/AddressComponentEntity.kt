/*
 * A data holder for a single optional adcode string, which defaults to null.
 */
package com.common.res.entity

data class AddressComponentEntity(var adcode: String?=null)
