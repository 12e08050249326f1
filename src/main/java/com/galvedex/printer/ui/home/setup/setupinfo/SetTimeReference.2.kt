package com.galvedex.printer.ui.home.setup.setupinfo

import kotlin.jvm.functions.Function3
import kotlin.jvm.internal.FunctionReferenceImpl

// Bound reference to SetupInfoFragment.setTime(Int, Int, Int)
internal class SetTimeReference(receiver: Any?) : FunctionReferenceImpl(3, receiver, SetupInfoFragment::class.java, "setTime", "setTime(III)Ljava/lang/String;", 0), Function3<Int, Int, Int, String> {
    override fun invoke(p1: Int, p2: Int, p3: Int): String {
        // The cast throws ClassCastException if the bound receiver is not a SetupInfoFragment.
        return (receiver as SetupInfoFragment).setTime(p1, p2, p3)
    }
}
