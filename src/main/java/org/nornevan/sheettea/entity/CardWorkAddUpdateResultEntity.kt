package org.nornevan.sheettea.entity

/**
 * The reply of work/card-work/add-update (保存/更新): nothing in the app reads its fields.
 */
class CardWorkAddUpdateResultEntity
