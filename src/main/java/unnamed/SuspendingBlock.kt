/*
 * Runs thirteen different suspend blocks through one continuation class. The constructor's index
 * picks the block, and label records where that block resumes. create and invoke build a fresh
 * instance bound to the same receiver and input with a new completion. invokeSuspend then drives
 * that instance: on entry or resume it branches on label, rethrows any failure carried in result,
 * and sets the next label before each suspending call. If the callee returns COROUTINE_SUSPENDED,
 * it hands that marker back so the next resume re-enters at the stored label. Several blocks also
 * park a local value in receiver across a suspension and clear it afterwards.
 */
package unnamed

import ads_mobile_sdk.dx3
import ads_mobile_sdk.ey0
import ads_mobile_sdk.ff3
import ads_mobile_sdk.h51
import ads_mobile_sdk.i11
import ads_mobile_sdk.ic0
import ads_mobile_sdk.jo1
import ads_mobile_sdk.kl2
import ads_mobile_sdk.ks
import ads_mobile_sdk.m
import ads_mobile_sdk.m64
import ads_mobile_sdk.nc3
import ads_mobile_sdk.of2
import ads_mobile_sdk.oh2
import ads_mobile_sdk.p71
import ads_mobile_sdk.q11
import ads_mobile_sdk.s41
import ads_mobile_sdk.s63
import ads_mobile_sdk.tf
import ads_mobile_sdk.uh3
import ads_mobile_sdk.ux0
import ads_mobile_sdk.vx3
import ads_mobile_sdk.xk1
import ads_mobile_sdk.yg2

import android.net.Uri
import android.os.SystemClock
import android.webkit.WebResourceRequest

import java.util.concurrent.atomic.AtomicInteger

/**
 * Coroutine body shared by several suspend blocks; [index] selects which block runs
 * and [label] records the point at which it resumes.
 */
class SuspendingBlock : SuspendBlockBase, BinaryFunction {

    /**
     * Resume point of the running block: 0 on first entry, and each branch sets it just before a
     * suspending call. A label a branch does not expect falls into its "resume before invoke"
     * illegal-state path.
     */
    @JvmField
    var label: Byte = 0

    /**
     * Fixed at construction. Values 0 to 11 select their own branches; any other value takes the
     * final else branch, which create and invoke build with 12.
     */
    @JvmField
    val index: Byte

    /**
     * Mutable so it can serve two purposes: it holds the bound object for blocks 0, 3, 4 and 8 to
     * 11, and the start value for blocks 2 and 7. Blocks 1, 5, 6, 7 and 12 also use it to keep a
     * value across a suspension.
     */
    @JvmField
    var receiver: Any?

    @JvmField
    val input: Any?

    constructor(receiver: Any?, input: Any?, completion: ContinuationHandle?, index: Byte) : super(2, completion) {
        this.index = index
        this.receiver = receiver
        this.input = input
    }

    /**
     * Leaves receiver null. Blocks 2 and 7 fill it with the start value after construction; blocks
     * 1, 5, 6 and 12 write it themselves during invokeSuspend.
     */
    constructor(input: Any?, completion: ContinuationHandle?, index: Byte) : super(2, completion) {
        this.index = index
        this.receiver = null
        this.input = input
    }

    /**
     * Copies receiver and input into a new instance with the given completion, so this instance's
     * label and receiver stay untouched. Only blocks 2 and 7 keep value: for example, with index 2
     * and a StoreMessage as value, the new block's receiver is that message. Every other index
     * ignores value.
     */
    override fun create(value: Any?, completion: ContinuationHandle): ContinuationHandle {
        when (index.toInt()) {
            0 -> return SuspendingBlock(receiver as UpstreamFlow, input as SharedFlowState, completion, 0)
            1 -> return SuspendingBlock(input as ChannelWorkers, completion, 1)
            2 -> {
                val g = SuspendingBlock(input as FileStore, completion, 2)
                g.receiver = value
                return g
            }
            3 -> return SuspendingBlock(receiver as h51, input as WebResourceRequest, completion, 3)
            4 -> return SuspendingBlock(receiver as jo1, input as SuspendAction, completion, 4)
            5 -> return SuspendingBlock(input as s41, completion, 5)
            6 -> return SuspendingBlock(input as yg2, completion, 6)
            7 -> {
                val g = SuspendingBlock(input as s63, completion, 7)
                g.receiver = value
                return g
            }
            8 -> return SuspendingBlock(receiver as jo1, input as DispatchPayload, completion, 8)
            9 -> return SuspendingBlock(receiver as m64, input as ff3, completion, 9)
            10 -> return SuspendingBlock(receiver as ux0, input as SnapshotSource, completion, 10)
            11 -> return SuspendingBlock(receiver as h51, input as Uri, completion, 11)
            else -> return SuspendingBlock(input as xk1, completion, 12)
        }
    }

    /**
     * p1 is the start value and p2 the completion. Blocks 0 to 2 go through create; the rest call
     * a constructor directly. Only blocks 2 and 7 actually use p1. Each call starts a new instance
     * at label 0 with the unit value as result.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val unit = UnitResult.VALUE
        when (index.toInt()) {
            0 -> return (create(p1 as TaskScope, p2 as ContinuationHandle) as SuspendingBlock).invokeSuspend(unit)
            1 -> return (create(p1 as TaskScope, p2 as ContinuationHandle) as SuspendingBlock).invokeSuspend(unit)
            2 -> return (create(p1 as StoreMessage, p2 as ContinuationHandle) as SuspendingBlock).invokeSuspend(unit)
            3 -> return SuspendingBlock(receiver as h51, input as WebResourceRequest, p2 as ContinuationHandle, 3).invokeSuspend(unit)
            4 -> return SuspendingBlock(receiver as jo1, input as SuspendAction, p2 as ContinuationHandle, 4).invokeSuspend(unit)
            5 -> return SuspendingBlock(input as s41, p2 as ContinuationHandle, 5).invokeSuspend(unit)
            6 -> return SuspendingBlock(input as yg2, p2 as ContinuationHandle, 6).invokeSuspend(unit)
            7 -> {
                val scope = p1 as TaskScope
                val g = SuspendingBlock(input as s63, p2 as ContinuationHandle, 7)
                g.receiver = scope
                return g.invokeSuspend(unit)
            }
            8 -> return SuspendingBlock(receiver as jo1, input as DispatchPayload, p2 as ContinuationHandle, 8).invokeSuspend(unit)
            9 -> return SuspendingBlock(receiver as m64, input as ff3, p2 as ContinuationHandle, 9).invokeSuspend(unit)
            10 -> return SuspendingBlock(receiver as ux0, input as SnapshotSource, p2 as ContinuationHandle, 10).invokeSuspend(unit)
            11 -> return SuspendingBlock(receiver as h51, input as Uri, p2 as ContinuationHandle, 11).invokeSuspend(unit)
            else -> return SuspendingBlock(input as xk1, p2 as ContinuationHandle, 12).invokeSuspend(unit)
        }
    }

    /**
     * The unit value is the result on first entry; on a resume, result carries the callee's
     * outcome and throwOnFailure rethrows it if it is a failure.
     */
    override fun invokeSuspend(result: Any?): Any? {
        when (index.toInt()) {
            // Block 0 collects the upstream flow into the shared state. Under EAGER start it
            // collects at once (label 1). Otherwise it waits on the subscriber-count flow until
            // FlowOps.first finds an element matching SubscriberPredicate(2, null), then collects
            // (label 3).
            0 -> {
                val v = receiver as UpstreamFlow
                val w = input as SharedFlowState

                if (label.toInt() == 0) {
                    ResultChecks.throwOnFailure(result)
                    if (SharingStart.current == SharingStart.EAGER) {
                        label = 1
                        if (v.collect(w, this) === SuspendMarker.COROUTINE_SUSPENDED) return SuspendMarker.COROUTINE_SUSPENDED
                        return UnitResult.VALUE
                    }

                    // Subscriber count flow is created lazily on first use.
                    var f: CountFlow? = null
                    // The lock on w makes the check and the creation of subscriptionCount happen
                    // together, so concurrent callers reuse one CountFlow. The flow is seeded with
                    // the current collectorCount before it is published, so a reader never sees it
                    // empty.
                    synchronized(w) {
                        f = w.subscriptionCount
                        if (f == null) {
                            val d = w.collectorCount
                            f = CountFlow(1, Int.MAX_VALUE, OverflowPolicy.DROP_OLDEST)
                            f!!.tryEmit(d)
                            w.subscriptionCount = f
                        }
                    }
                    label = 2
                    // When first completes, a resume lands on label 2, which only rethrows a
                    // failure and then drops through to the shared collect.
                    if (FlowOps.first(f!!, SubscriberPredicate(2, null), this) === SuspendMarker.COROUTINE_SUSPENDED) {
                        return SuspendMarker.COROUTINE_SUSPENDED
                    }
                } else if ((label.toInt() == 1) || (label.toInt() == 3) || (label.toInt() == 4)) {
                    ResultChecks.throwOnFailure(result)
                    return UnitResult.VALUE
                } else if (label.toInt() == 2) {
                    ResultChecks.throwOnFailure(result)
                } else {
                    // Labels this block never sets end here instead of running a step out of
                    // order.
                    Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                    return null
                }

                // Both the non-eager path and the label-2 resume reach this collect; labels 1 and
                // 3 resume straight to the unit result.
                label = 3
                if (v.collect(w, this) === SuspendMarker.COROUTINE_SUSPENDED) return SuspendMarker.COROUTINE_SUSPENDED
                return UnitResult.VALUE
            }
            // Block 1 is a worker loop that receives from the channel and hands each message to
            // the handler until the remaining counter drops to 0. For example, if remaining is 2
            // when the block starts and nothing else changes it, the loop handles two messages and
            // returns.
            1 -> {
                val w = input as ChannelWorkers
                val g = w.remaining as AtomicInteger

                if (label.toInt() == 0) {
                    ResultChecks.throwOnFailure(result)
                    // The counter must be positive on first entry; otherwise the first decrement
                    // would go below zero and the loop would never stop.
                    if (g.get() <= 0) {
                        Failures.illegalState("Check failed.")
                        return null
                    }
                } else if (label.toInt() == 1) {
                    // Resumed after receive: result is the received message. The handler parked in
                    // receiver before suspending is taken back, and receiver is cleared before the
                    // handler runs.
                    val v: BinaryFunction = receiver as SuspendingBlock
                    ResultChecks.throwOnFailure(result)
                    receiver = null
                    label = 2
                    if (v.invoke(result, this) === SuspendMarker.COROUTINE_SUSPENDED) return SuspendMarker.COROUTINE_SUSPENDED
                    // The decrement happens only after the handler finishes, whether it finished
                    // directly or through the label-2 resume. A non-zero count re-enters the loop
                    // below.
                    if (g.decrementAndGet() == 0) return UnitResult.VALUE
                } else if (label.toInt() == 2) {
                    ResultChecks.throwOnFailure(result)
                    if (g.decrementAndGet() == 0) return UnitResult.VALUE
                } else {
                    Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                    return null
                }

                do {
                    // Checking the scope's context each round stops the loop once the scope is
                    // cancelled, even while the counter is still positive.
                    CoroutineUtils.ensureActive((w.scope as TaskScope).coroutineContext())
                    val e: BinaryFunction = w.handler as SuspendingBlock
                    val f = w.channel as MessageChannel
                    // The handler is stored in receiver because the local e does not survive if
                    // receive suspends.
                    receiver = e
                    label = 1
                    val o2 = f.receive(this)
                    if (o2 === SuspendMarker.COROUTINE_SUSPENDED) return SuspendMarker.COROUTINE_SUSPENDED
                    receiver = null
                    label = 2
                    if (e.invoke(o2, this) === SuspendMarker.COROUTINE_SUSPENDED) return SuspendMarker.COROUTINE_SUSPENDED
                } while (g.decrementAndGet() != 0)

                return UnitResult.VALUE
            }
            // Block 2 handles one store message, with the message held in receiver. A ReadMessage
            // triggers a read that depends on the current state; an UpdateMessage goes to
            // applyUpdate; any other message returns unit.
            2 -> {
                val v: StoreMessage
                val w = input as FileStore

                if (label.toInt() == 0) {
                    ResultChecks.throwOnFailure(result)
                    v = receiver as StoreMessage
                    if (v is ReadMessage) {
                        // The label is set before the state check, so a read that suspends resumes
                        // on label 1, which only rethrows and returns unit.
                        label = 1
                        val lb = w.stateFlow.value() as StoreState
                        // A LoadedState needs no work. EmptyState reads, FailedReadState may
                        // retry, and ClosedState is an error. Any other state returns without
                        // reading.
                        if (!(lb is LoadedState)) {
                            if (lb is FailedReadState) {
                                // Only retry when the failure is the one the read request saw.
                                if (lb === v.lastState && w.readOrFail(this) === SuspendMarker.COROUTINE_SUSPENDED) {
                                    return SuspendMarker.COROUTINE_SUSPENDED
                                }
                            } else if (CoreFunctions.areEqual(lb, EmptyState.INSTANCE)) {
                                if (w.readOrFail(this) === SuspendMarker.COROUTINE_SUSPENDED) return SuspendMarker.COROUTINE_SUSPENDED
                            } else if (lb is ClosedState) {
                                Failures.illegalState("Can't read in final state.")
                                return null
                            }
                        }
                    } else if (v is UpdateMessage) {
                        label = 2
                        if (w.applyUpdate(v, this) === SuspendMarker.COROUTINE_SUSPENDED) return SuspendMarker.COROUTINE_SUSPENDED
                    }
                } else if ((label.toInt() == 1) || (label.toInt() == 2)) {
                    ResultChecks.throwOnFailure(result)
                } else {
                    Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                    return null
                }
                return UnitResult.VALUE
            }
            // Block 3 passes the request URL string to nc3.a when v.v is non-null, then joins the
            // task from v's delegated property, if there is one. The join happens whether or not
            // the load step ran.
            3 -> {
                val v = receiver as h51
                if (label.toInt() == 0) {
                    ResultChecks.throwOnFailure(result)
                    val loader = v.v
                    if (loader != null) {
                        val s = (input as WebResourceRequest).url.toString()
                        label = 1
                        if (nc3.a(loader, s, this) === SuspendMarker.COROUTINE_SUSPENDED) return SuspendMarker.COROUTINE_SUSPENDED
                    }
                } else if (label.toInt() == 1) {
                    ResultChecks.throwOnFailure(result)
                } else if (label.toInt() == 2) {
                    ResultChecks.throwOnFailure(result)
                    return UnitResult.VALUE
                } else {
                    Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                    return null
                }
                // The property is read through its delegate with the descriptor h51.x[4]. A null
                // result means there is no task to wait for, and the block ends.
                val value = v.q.getValue(v, h51.x[4]) as ActiveTask?
                if (value != null) {
                    label = 2
                    if (value.join(this) === SuspendMarker.COROUTINE_SUSPENDED) return SuspendMarker.COROUTINE_SUSPENDED
                }
                return UnitResult.VALUE
            }
            // Block 4 runs the action only after the await on v.z completes. The action's own
            // suspension resumes on label 2, which ends the block.
            4 -> {
                val v = receiver as jo1

                if (label.toInt() == 0) {
                    ResultChecks.throwOnFailure(result)
                    label = 1
                    if (v.z.await(this) === SuspendMarker.COROUTINE_SUSPENDED) return SuspendMarker.COROUTINE_SUSPENDED
                } else if (label.toInt() == 1) {
                    ResultChecks.throwOnFailure(result)
                } else if (label.toInt() == 2) {
                    ResultChecks.throwOnFailure(result)
                    return UnitResult.VALUE
                } else {
                    Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                    return null
                }

                val w = input as SuspendAction
                label = 2
                if (w.invoke(this) === SuspendMarker.COROUTINE_SUSPENDED) return SuspendMarker.COROUTINE_SUSPENDED
                return UnitResult.VALUE
            }
            // Block 5 first calls d.a when w.w is non-null, passing the string "awfllc", w1.a and
            // the current elapsedRealtime in milliseconds. It then makes sure w.x holds a dx3,
            // fetching one with "native:view_load" only if w.x is still null.
            5 -> {
                val d: ic0
                var dx: dx3?
                val w = input as s41
                d = w.d
                if (label.toInt() == 0) {
                    ResultChecks.throwOnFailure(result)
                    val w1 = w.w
                    if (w1 != null) {
                        label = 1
                        val a1 = w1.a
                        val timestamp = TimeUnitKind.MILLISECONDS
                        // The timestamp comes from SystemClock.elapsedRealtime, which counts from
                        // boot, so it does not jump when the wall clock changes.
                        val o3 = d.a("awfllc", a1, CoreFunctions.longDuration(SystemClock.elapsedRealtime(), timestamp), this)
                        if (o3 === SuspendMarker.COROUTINE_SUSPENDED) return SuspendMarker.COROUTINE_SUSPENDED
                    }
                } else if (label.toInt() == 1) {
                    ResultChecks.throwOnFailure(result)
                } else if (label.toInt() == 2) {
                    // Resumed with the fetched dx3. w was parked in receiver before suspending,
                    // and the result is stored into its x field.
                    val ws = receiver as s41
                    ResultChecks.throwOnFailure(result)
                    dx = result as dx3
                    ws.x = dx
                    return UnitResult.VALUE
                } else {
                    Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                    return null
                }

                // w.x is checked again at this point, so an existing value is never replaced and
                // the fetch runs at most once per block.
                dx = w.x
                if (dx == null) {
                    receiver = w
                    label = 2
                    val o2 = ic0.a(d, "native:view_load", this)
                    if (o2 === SuspendMarker.COROUTINE_SUSPENDED) return SuspendMarker.COROUTINE_SUSPENDED
                    dx = o2 as dx3
                }
                w.x = dx
                return UnitResult.VALUE
            }
            // Block 6 asks oh2.a(g) for a Boolean. If it is true, the block only enqueues a
            // QueuedTask for w. Otherwise it finishes w.i (if set), waits a flag-controlled delay,
            // and then calls w.f.a.a.
            6 -> {
                var w = input as yg2
                val g = w.g

                // Label 3 is the resume after the delay; it skips straight to the final call, with
                // w restored from receiver.
                if (label.toInt() == 3) {
                    w = receiver as yg2
                    ResultChecks.throwOnFailure(result)
                } else {
                    val a: Any?
                    if (label.toInt() == 0) {
                        ResultChecks.throwOnFailure(result)
                        label = 1
                        a = oh2.a(g, this)
                        if (a === SuspendMarker.COROUTINE_SUSPENDED) return SuspendMarker.COROUTINE_SUSPENDED
                    } else if (label.toInt() == 1) {
                        ResultChecks.throwOnFailure(result)
                        a = result
                    } else if ((label.toInt() == 2) || (label.toInt() == 4) || (label.toInt() == 5)) {
                        ResultChecks.throwOnFailure(result)
                        return UnitResult.VALUE
                    } else {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }

                    // Enqueuing ends the block, and its resume (label 2) also just returns unit.
                    if (a as Boolean) {
                        val ea = QueuedTask(w)
                        label = 2
                        if (oh2.a(g, ea, this) === SuspendMarker.COROUTINE_SUSPENDED) return SuspendMarker.COROUTINE_SUSPENDED
                        return UnitResult.VALUE
                    }

                    val i = w.i
                    // With no value in w.i there is nothing to finish, so the final call runs at
                    // once under label 5, without a delay.
                    if (i == null) {
                        val s = w.f.a
                        label = 5
                        if (s.a(this) === SuspendMarker.COROUTINE_SUSPENDED) return SuspendMarker.COROUTINE_SUSPENDED
                        return UnitResult.VALUE
                    }
                    val e = w.e
                    val f: vx3 = e.f
                    val of = of2(i, 0)
                    // Any exception from finishing is reported through f.a under
                    // "FinishOmidSession" instead of propagating. This means w.i is still cleared
                    // and the delay and final call still happen.
                    try {
                        of.invoke()
                    } catch (e1: Exception) {
                        f.a("FinishOmidSession", e1)
                    }
                    w.i = null
                    val o3: ks = w.o as ey0
                    // The delay comes from the "gads:omid:destroy_webview_delay" flag, with a
                    // default of 2 seconds.
                    val l = CoreFunctions.intDuration(2, TimeUnitKind.SECONDS)
                    val c3 = (o3.a(
                        "gads:omid:destroy_webview_delay",
                        TimeSpan(l),
                        ads_mobile_sdk.`as`.`a$6`,
                    ) as TimeSpan).rawValue
                    receiver = w
                    label = 3
                    if (Timing.delay(c3, this) === SuspendMarker.COROUTINE_SUSPENDED) return SuspendMarker.COROUTINE_SUSPENDED
                }
                // receiver is cleared before the final call because w is no longer needed once the
                // block reaches label 4.
                val a2 = w.f.a
                receiver = null
                label = 4
                if (a2.a(this) === SuspendMarker.COROUTINE_SUSPENDED) return SuspendMarker.COROUTINE_SUSPENDED
                return UnitResult.VALUE
            }
            // Block 7 loops while the scope in receiver is active. Each round selects between a
            // timeout of w.b() and a receive from w.i.n(), and whichever fires first leads to a
            // call to w.a.
            7 -> {
                var v: TaskScope
                val w = input as s63

                // Label 0 enters the loop directly. Label 1 resumes after the select and still
                // owes the w.a call. Label 2 resumes after w.a and goes back to the isActive
                // check.
                if (label.toInt() == 0) {
                    ResultChecks.throwOnFailure(result)
                    v = receiver as TaskScope
                } else if (label.toInt() == 1) {
                    v = receiver as TaskScope
                    ResultChecks.throwOnFailure(result)
                    receiver = v
                    label = 2
                    if (w.a(this) === SuspendMarker.COROUTINE_SUSPENDED) return SuspendMarker.COROUTINE_SUSPENDED
                } else if (label.toInt() == 2) {
                    v = receiver as TaskScope
                    ResultChecks.throwOnFailure(result)
                } else {
                    Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                    return null
                }

                while (ScopeChecks.isActive(v)) {
                    // A new SelectBuilder is built each round because a select decides only once.
                    val e = SelectBuilder(context)
                    CoroutineUtils.onTimeout(e, TimeSpan.toDelayMillis(w.b()), TimeoutBlock(1, null, 1))
                    val ly = w.i.n()
                    val lt = ClauseBlock(2, null, 2)
                    val d = ly.clauseObject as MessageChannel
                    val e1 = ly.onCancellation as CancellationFactory
                    e.register(
                        ClauseEntry(e, d, RegistrationFunction.INSTANCE, ResultProcessor.INSTANCE, null, lt, e1),
                        false,
                    )
                    receiver = v
                    label = 1
                    // A clause already stored as the state means the select is decided.
                    val selected = if (UnsafeAccess.UNSAFE.getObjectVolatile(e, SelectBuilder.STATE_OFFSET) is ClauseEntry) {
                        e.complete(this)
                    } else {
                        e.suspendUntilSelected(this)
                    }
                    if (selected === SuspendMarker.COROUTINE_SUSPENDED) return SuspendMarker.COROUTINE_SUSPENDED
                    receiver = v
                    label = 2
                    if (w.a(this) === SuspendMarker.COROUTINE_SUSPENDED) return SuspendMarker.COROUTINE_SUSPENDED
                }

                return UnitResult.VALUE
            }
            // Block 8 waits on v.A, then calls v.s.a(), then passes v.i and the payload to tf.a.
            // v.i is read before v.s.a() runs.
            8 -> {
                val v = receiver as jo1

                if (label.toInt() == 0) {
                    ResultChecks.throwOnFailure(result)
                    label = 1
                    if (v.A.await(this) === SuspendMarker.COROUTINE_SUSPENDED) return SuspendMarker.COROUTINE_SUSPENDED
                } else if (label.toInt() == 1) {
                    ResultChecks.throwOnFailure(result)
                } else if (label.toInt() == 2) {
                    ResultChecks.throwOnFailure(result)
                    return UnitResult.VALUE
                } else {
                    Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                    return null
                }

                val i = v.i
                v.s.a()
                val w = input as DispatchPayload
                label = 2
                if (tf.a(i, w, this) === SuspendMarker.COROUTINE_SUSPENDED) return SuspendMarker.COROUTINE_SUSPENDED
                return UnitResult.VALUE
            }
            // Block 9 first warms up through v.c, then shuts down through ff3.f. A failure in
            // either step is logged with m.c and does not stop the block, so the shutdown runs
            // even when the warm-up fails.
            9 -> {
                val state = label.toInt()
                if (state == 2) {
                    try {
                        ResultChecks.throwOnFailure(result)
                    } catch (e: Exception) {
                        m.c("Failed to shut down the JavaScriptSandbox engine.", e)
                    }
                    return UnitResult.VALUE
                }
                if (state != 0 && state != 1) {
                    Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                    return null
                }
                // Only on first entry is the result checked outside a try, so a failure passed in
                // at the start propagates to the caller.
                if (state == 0) {
                    ResultChecks.throwOnFailure(result)
                }

                try {
                    if (state == 0) {
                        val v = receiver as m64
                        label = 1
                        if (v.c(this) === SuspendMarker.COROUTINE_SUSPENDED) return SuspendMarker.COROUTINE_SUSPENDED
                    } else {
                        // Resumed after the warm-up: its failure is rethrown inside the try,
                        // logged, and execution continues to the shutdown.
                        ResultChecks.throwOnFailure(result)
                    }
                } catch (e: Exception) {
                    m.c("Failed to warm up the WebView engine after falling back from JavaScriptSandbox engine.", e)
                }

                try {
                    val w = input as ff3
                    label = 2
                    if (ff3.f(w, this) === SuspendMarker.COROUTINE_SUSPENDED) return SuspendMarker.COROUTINE_SUSPENDED
                } catch (e: Exception) {
                    m.c("Failed to shut down the JavaScriptSandbox engine.", e)
                }

                return UnitResult.VALUE
            }
            // Block 10 waits for the "gads:h5_local_storage_snapshot_delay_sec" flag's duration,
            // with a default of 60 seconds, and then passes v.g and the snapshot source to p71.a.
            10 -> {
                val v = receiver as ux0

                if (label.toInt() == 0) {
                    ResultChecks.throwOnFailure(result)
                    val s: ks = v.i.s
                    val l = CoreFunctions.intDuration(60, TimeUnitKind.SECONDS)
                    val c1 = (s.a(
                        "gads:h5_local_storage_snapshot_delay_sec",
                        TimeSpan(l),
                        ads_mobile_sdk.`as`.`a$10`,
                    ) as TimeSpan).rawValue
                    label = 1
                    if (Timing.delay(c1, this) === SuspendMarker.COROUTINE_SUSPENDED) return SuspendMarker.COROUTINE_SUSPENDED
                } else if (label.toInt() == 1) {
                    ResultChecks.throwOnFailure(result)
                } else if (label.toInt() == 2) {
                    ResultChecks.throwOnFailure(result)
                    return UnitResult.VALUE
                } else {
                    Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                    return null
                }

                val g = v.g
                val w = input as SnapshotSource
                label = 2
                if (p71.a(g, w, this) === SuspendMarker.COROUTINE_SUSPENDED) return SuspendMarker.COROUTINE_SUSPENDED
                return UnitResult.VALUE
            }
            // Block 11 follows the same steps as block 3, but takes the URL string from a Uri
            // instead of a WebResourceRequest.
            11 -> {
                val v = receiver as h51

                if (label.toInt() == 0) {
                    ResultChecks.throwOnFailure(result)
                    val loader = v.v
                    if (loader != null) {
                        val s = (input as Uri).toString()
                        label = 1
                        if (nc3.a(loader, s, this) === SuspendMarker.COROUTINE_SUSPENDED) return SuspendMarker.COROUTINE_SUSPENDED
                    }
                } else if (label.toInt() == 1) {
                    ResultChecks.throwOnFailure(result)
                } else if (label.toInt() == 2) {
                    ResultChecks.throwOnFailure(result)
                    return UnitResult.VALUE
                } else {
                    Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                    return null
                }

                val value = v.q.getValue(v, h51.x[4]) as ActiveTask?
                if (value != null) {
                    label = 2
                    if (value.join(this) === SuspendMarker.COROUTINE_SUSPENDED) return SuspendMarker.COROUTINE_SUSPENDED
                }
                return UnitResult.VALUE
            }
            else -> {
                // The fallback block loads a LoadOutcome through w.f. An i11 outcome is returned
                // as-is; otherwise the q11 outcome's b field is passed to v.a, whose result
                // becomes the block's result.
                val v: kl2
                val o3: Any?

                if (label.toInt() == 0) {
                    ResultChecks.throwOnFailure(result)
                    val w = input as xk1
                    v = w.g
                    val f = w.f
                    // v is parked in receiver so it is still available if load suspends and the
                    // block resumes on label 1.
                    receiver = v
                    label = 1
                    o3 = f.load(this)
                    if (o3 === SuspendMarker.COROUTINE_SUSPENDED) return SuspendMarker.COROUTINE_SUSPENDED
                } else if (label.toInt() == 1) {
                    v = receiver as kl2
                    ResultChecks.throwOnFailure(result)
                    o3 = result
                } else if (label.toInt() == 2) {
                    ResultChecks.throwOnFailure(result)
                    // Unlike the other blocks, this one returns the callee's value rather than
                    // unit.
                    return result
                } else {
                    Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                    return null
                }

                val i = o3 as LoadOutcome
                if (i is i11) return i
                val b = (i as q11).b as uh3
                receiver = null
                label = 2
                // The call's return value is handed back directly: either the finished value or
                // COROUTINE_SUSPENDED, in which case label 2 returns the value on resume.
                return v.a(b, this)
            }
        }
    }
}
