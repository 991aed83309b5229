// Stand-in for the Hyphenate UI kit (EaseUI, not served): the helper's provider of custom chat rows.
// The app gives none (ChatFragment returns null), so the stand-in chat list knows no custom rows.
package com.hyphenate.easeui.widget.chatrow;

public interface EaseCustomChatRowProvider {
}
