package com.fentavio.peltedor.storylypresenter.share

/**
 * Where a story is shared to. The feed dispatches on the ordinal, so the order is fixed: the link
 * through the chooser, a screenshot through the chooser, the link copied, a screenshot to Facebook
 * stories, then the link to Instagram, WhatsApp, Twitter and Facebook.
 */
internal enum class StoryShareType {
    Link,
    Screenshot,
    CopyLink,
    FacebookStories,
    Instagram,
    WhatsApp,
    Twitter,
    Facebook
}
