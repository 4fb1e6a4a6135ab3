/*
 * Turns a subject object and a one-byte selector into a suspending function of a CoroutineScope
 * that a coroutine builder can run. Each invoke casts the subject to the type its branch expects,
 * then either makes one call and yields Unit or returns that call's own value. The scope argument
 * is never read, and a subject of the wrong type fails at the cast.
 */
package unnamed

import ads_mobile_sdk.`as`
import ads_mobile_sdk.a64
import ads_mobile_sdk.ap
import ads_mobile_sdk.dw2
import ads_mobile_sdk.g11
import ads_mobile_sdk.g80
import ads_mobile_sdk.gg3
import ads_mobile_sdk.gt2
import ads_mobile_sdk.i0
import ads_mobile_sdk.i11
import ads_mobile_sdk.ic0
import ads_mobile_sdk.kl2
import ads_mobile_sdk.kn3
import ads_mobile_sdk.m
import ads_mobile_sdk.m11
import ads_mobile_sdk.og3
import ads_mobile_sdk.pl1
import ads_mobile_sdk.pr2
import ads_mobile_sdk.q11
import ads_mobile_sdk.q2
import ads_mobile_sdk.q24
import ads_mobile_sdk.qd0
import ads_mobile_sdk.qd2
import ads_mobile_sdk.ql0
import ads_mobile_sdk.qp2
import ads_mobile_sdk.s21
import ads_mobile_sdk.se1
import ads_mobile_sdk.sy3
import ads_mobile_sdk.tf
import ads_mobile_sdk.tg3
import ads_mobile_sdk.uh3
import ads_mobile_sdk.v53
import ads_mobile_sdk.wu
import ads_mobile_sdk.xg3
import ads_mobile_sdk.xu2
import ads_mobile_sdk.yg2

import android.os.SystemClock

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

import kotlin.time.Duration
import kotlin.time.DurationUnit
import kotlin.time.toDuration

/**
 * Coroutine body chosen by [kind] and run against [subject].
 */
class SuspendTask(
    val subject: Any,
    val kind: Byte
) : suspend (CoroutineScope) -> Any? {

    /**
     * The byte is widened to Int before matching, so any value outside 0 to 28, negatives
     * included, lands in the else branch.
     */
    override suspend fun invoke(scope: CoroutineScope): Any? = when (kind.toInt()) {
        0 -> {
            (subject as FailureSink).deliver(ErrorEvent(3, "Activity failed to start, platform generated window has no DecorView."))
            Unit
        }
        1 -> {
            (subject as PendingAction).perform()
            Unit
        }
        2 -> {
            (subject as a64).invoke()
            Unit
        }
        3 -> {
            dw2.a(subject as dw2)
            Unit
        }
        4 -> {
            (subject as ic0).a()
            Unit
        }
        5 -> {
            (subject as gt2).a.a(s21.CUI_NAME_CENTRALIZED_MANAGER_RESUME_FOR_AD_CLOSE)
            Unit
        }
        6 -> {
            kl2.a(subject as kl2)
            Unit
        }
        7 -> {
            (subject as ap).invoke()
            Unit
        }
        // Does not return normally.
        8 -> xu2.b(subject as xu2)
        // The StoreHolder comes from the subject's b.get(). A null from readFirst is replaced by
        // gg3.x(), and a non-null value that is not a gg3 fails the cast.
        9 -> FlowReader.readFirst(((subject as og3).b.get() as StoreHolder).data) as gg3? ?: gg3.x()
        10 -> {
            v53.a(subject as v53)
            Unit
        }
        11 -> {
            pr2.a(subject as pr2)
            Unit
        }
        12 -> {
            qd0.a(subject as qd0)
            Unit
        }
        13 -> {
            (subject as g11).a.b()
            Unit
        }
        14 -> {
            (subject as UnitConsumer).accept(Unit)
            Unit
        }
        15 -> {
            ql0.a(subject as ql0)
            Unit
        }
        16 -> {
            val result = qd2.b((subject as pl1).f)
            // An i11 from qd2.b passes through unchanged. Anything else must be a q11 holding a
            // uh3, whose b is the response checked below.
            if (result is i11) result else {
                val response = ((result as q11).b as uh3).b
                // A response with a null d becomes an m11 with code 1. Otherwise the response is
                // returned inside a fresh q11 rather than the original one.
                if (response.d == null) m11("Raw JSON for cache is missing", 1)
                else q11(response)
            }
        }
        // Does not return normally.
        17 -> (subject as q24).v()
        18 -> (subject as q2).a(false)
        19 -> {
            val target = subject as g80
            target.a(target.l, target.n, null)
            Unit
        }
        20 -> {
            tf.a(subject as tf, null)
            Unit
        }
        21 -> {
            (subject as yg2).f.a.a()
            Unit
        }
        // Does not return normally.
        22 -> qp2.a(subject as qp2)
        23 -> {
            (subject as tg3).e.execute()
            Unit
        }
        24 -> ResultProvider.provide(subject as ResultProvider)
        25 -> {
            ((subject as ProviderHolder).a.get() as se1).t()
            Unit
        }
        26 -> {
            (subject as xg3).e.execute()
            Unit
        }
        27 -> {
            (subject as wu).invoke()
            Unit
        }
        28 -> (subject as kn3).b().fetch()
        else -> {
            val flags = (subject as i0).f
            // flags.a gets the key, a 500 millisecond default and `as`.`a$6`. Its result must be a
            // Duration, or the cast fails.
            val backgroundDelay = flags.a(
                "gads:app_activity_tracker:notify_background_listeners_delay_ms",
                500.toDuration(DurationUnit.MILLISECONDS),
                `as`.`a$6`
            ) as Duration
            // The wait happens before the lock is taken, so the state below is read only
            // afterwards. If the coroutine is cancelled meanwhile, delay throws and no listener is
            // notified.
            delay(backgroundDelay)
            val tracker = subject as i0
            // Holding the tracker's monitor makes the check of l and i(), the write of o and the
            // loop over h one step for other code locked on it.
            synchronized(tracker) {
                if (tracker.l && !tracker.i()) {
                    m.b("App is now backgrounded", null)
                    tracker.o = true
                    // One elapsedRealtime reading, in milliseconds since boot, is taken before the
                    // loop so every listener receives the same timestamp.
                    val now = SystemClock.elapsedRealtime().toDuration(DurationUnit.MILLISECONDS)
                    for (listener in tracker.h) {
                        sy3.a(tracker.e, null, ads_mobile_sdk.x(listener, now, null, 1.toByte()), 3)
                    }
                }
            }
            Unit
        }
    }
}
