/*
 * Extends the platform implementation so named regex groups resolve through
 * java.util.regex.Matcher, returning the group's text and an inclusive index range.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package kotlin.internal.b

import java.util.regex.MatchResult
import java.util.regex.Matcher

/**
 * Regex group lookup
 */
open class a: kotlin.internal.jdk7.JDK7PlatformImplementations() {

    override fun getMatchResultNamedGroup(matchResult: MatchResult, name: String): MatchGroup? {
        if (matchResult !is Matcher) {
            throw UnsupportedOperationException("Retrieving groups by name is not supported on this platform.")
        }

        // Matcher.end is exclusive, so a match at 4 to 7 becomes the range 4..6.
        val groupRange = IntRange(matchResult.start(name), matchResult.end(name) - 1)
        // A group that did not take part in the match has start -1, which gives null.
        if (groupRange.start >= 0)
            return MatchGroup(matchResult.group(name), groupRange)

        return null
    }

}
