package kotlin.internal.b

import java.util.regex.MatchResult
import java.util.regex.Matcher
import kotlin.ranges.h
import kotlin.text.f

/**
 * Regex group lookup
 */
open class a: kotlin.internal.a.a() {

    override fun a(matchResult: MatchResult, name: String): f? {
        // Lookup by group name needs a java.util.regex.Matcher. Any other MatchResult throws.
        if (matchResult !is Matcher) {
            throw UnsupportedOperationException("Retrieving groups by name is not supported on this platform.")
        }

        // Matcher.end is exclusive, hence the minus one: a group from 3 until 7 gives 3 and 6.
        val groupRange = h(matchResult.start(name), matchResult.end(name) - 1)
        if (groupRange.e() >= 0)
            return f(matchResult.group(name), groupRange)

        return null
    }

}
