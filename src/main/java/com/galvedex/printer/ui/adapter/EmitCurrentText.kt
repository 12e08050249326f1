package com.galvedex.printer.ui.adapter

import androidx.appcompat.widget.AppCompatAutoCompleteTextView

import kotlinx.coroutines.flow.FlowCollector

private suspend inline fun FlowCollector<CharSequence?>.emitCurrentText(viewAuto: AppCompatAutoCompleteTextView) {
    // Emits the field's present contents once, before any edit occurs.
    emit(viewAuto.text)
}
