/*
 * Lists the eight user actions, from Delete to GetNumberTicketAgain, as named constants.
 */
package com.galvedex.printer.ui.adapter

enum class Action {
    Delete,
    Cancel,
    GetTicketAgain,
    ELSE,
    SeeBill,
    SendEmail,
    Confirm,
    GetNumberTicketAgain,
}
