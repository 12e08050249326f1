package com.galvedex.printer.ui.adapter

import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Bound reference to the receiver's setDate(Int, Int, Int): String.
 */
class ItemInfoBuyerdapterGetItemCount4(receiver: Any) : FunctionReferenceImpl(3,receiver, ItemInfoBuyerdapter::class.java,"setDate","setDate(III)Ljava/lang/String;",0), Function3<Int, Int, Int, String> {
    override operator fun invoke(p1: Int, p2: Int,p3:Int): String {
        // Throws ClassCastException if receiver is not an ItemInfoBuyerdapter.
        return (this.receiver as ItemInfoBuyerdapter).setDate(p1, p2, p3)
    }
}
