package com.galvedex.printer.ui.adapter

import android.text.Editable
import android.text.TextWatcher

import androidx.appcompat.widget.AppCompatAutoCompleteTextView

import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose

/**
 * Bridges the field's text edits into the producer until the collector stops listening.
 */
@OptIn(ExperimentalCoroutinesApi::class)
private suspend fun ProducerScope<CharSequence?>.awaitTextChanges(
    viewAuto: AppCompatAutoCompleteTextView
) {
    val listener = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            // trySend never suspends, so the UI thread is not blocked; if the channel cannot take
            // the value, it is dropped.
            trySend(s)
        }

        override fun afterTextChanged(s: Editable?) {}
    }
    viewAuto.addTextChangedListener(listener)

    // Keeps the producer alive and detaches the watcher on cancellation, so the view stops pushing
    // text.
    awaitClose { viewAuto.removeTextChangedListener(listener) }
}
