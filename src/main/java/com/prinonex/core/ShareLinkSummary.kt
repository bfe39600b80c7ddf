package com.prinonex.core

/** A share link made earlier; times are Unix seconds, maxViews null means no limit. */
data class ShareLinkSummary(
    var id: String,
    var itemId: String?,
    var title: String,
    @get:JvmName("getCreatedAt_s_VKNKU")
    var createdAt: ULong,
    @get:JvmName("getExpiresAt_s_VKNKU")
    var expiresAt: ULong,
    @get:JvmName("getViews_pVg5ArA")
    var views: UInt,
    @get:JvmName("getMaxViews_0hXNFcg")
    var maxViews: UInt?,
) {
    /** The form the Java converter calls (Java cannot call the constructor that takes unsigned values). */
    constructor(id: String, itemId: String?, title: String, createdAt: Long, expiresAt: Long, views: Int, maxViews: Any?, marker: Nothing?) :
        this(id, itemId, title, createdAt.toULong(), expiresAt.toULong(), views.toUInt(), maxViews as UInt?)

    companion object
}
