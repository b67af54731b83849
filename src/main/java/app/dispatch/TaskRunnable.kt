/*
 * Runs one of many unrelated small jobs chosen by opcode, casting target and payload to the types
 * that job expects, so a pair that does not match its opcode fails with ClassCastException.
 * Opcodes 20 to 23 form a chain: 20 runs a background callable on the current thread and then
 * posts a new TaskRunnable with 21, 22 or 23 to the task's callback executor to deliver the result
 * or error. Opcode 5 always throws. Any opcode without its own branch, such as 4 or 27, falls to
 * the final branch, which treats target as a Callable.
 */
package app.dispatch

import android.os.Build
import android.util.Log
import android.view.View
import android.view.WindowInsets
import android.view.WindowManager
import android.widget.RelativeLayout

import ads.AdManager
import app.analytics.SessionTracker
import app.animation.ContextRunnable
import app.animation.Wrapper
import app.async.BackgroundTask
import app.callbacks.ResultCallback
import app.deferred.DeferredHolder
import app.deferred.DeferredQueue
import app.executors.PolicyThreadFactory
import app.executors.SettableTask
import androidx.core.os.HandlerCompat
import app.image.ImageHolder
import app.ads.NativeAdHolder
import app.provider.DeferredProvider
import app.render.RenderTask
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.internal.functions.Functions
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers
import app.theme.StyleEntity
import androidx.core.content.res.ResourcesCompat
import app.threads.PriorityExecutor
import app.timing.FrameTimingHolder
import app.tooltip.Tooltip
import app.tooltip.TooltipPosition
import app.tooltip.TooltipUtils
import app.tutorial.TapHolder
import app.viewmodel.ViewModelFactory

import java.io.InterruptedIOException
import java.util.concurrent.ExecutionException

/**
 * Runs one of several small deferred tasks; [opcode] selects the task and
 * [target] and [payload] carry its two inputs.
 */
class TaskRunnable(
    val opcode: Int,
    val target: Any?,
    val payload: Any?
) : Runnable {
    override fun run() {
        when (opcode) {
            0 -> {
                val activity = target as androidx.activity.ComponentActivity
                val dispatcher = payload as androidx.activity.OnBackPressedDispatcher
                activity.addObserverForBackInvoker(dispatcher)
                return
            }
            1 -> {
                val wrapper = target as Wrapper
                val runnable = payload as java.lang.Runnable
                // The finally block releases the wrapper even when the runnable throws, and the
                // exception still propagates after the release.
                try {
                    runnable.run()
                } finally {
                    wrapper.release()
                }
                return
            }
            2 -> {
                val frameTimingHolder = target as FrameTimingHolder
                val views = payload as Array<android.view.View>
                // A key of -1 marks that tag as unused; the start pass calls System.nanoTime()
                // once per view, so each view gets its own stamp, and the end pass clears the end
                // tag to null.
                if (frameTimingHolder.startTagKey != -1) {
                    for (view in views) {
                        view.setTag(frameTimingHolder.startTagKey, System.nanoTime())
                    }
                }
                if (frameTimingHolder.endTagKey != -1) {
                    for (view in views) {
                        view.setTag(frameTimingHolder.endTagKey, null as Any?)
                    }
                }
                return
            }
            3 -> {
                val facade = target as ResourcesCompat.FontCallback
                val typeface = payload as android.graphics.Typeface
                facade.onFontRetrieved(typeface)
                return
            }
            5 -> {
                val tag = target as String?
                val violation = payload as androidx.fragment.app.strictmode.Violation
                // The violation is logged with the fragment tag and then rethrown, so the thread
                // running this task ends with it unless a caller catches it.
                android.util.Log.e("FragmentStrictMode", "Policy violation with PENALTY_DEATH in $tag", violation)
                throw violation
            }
            6 -> {
                val ctx = payload as android.content.Context
                // From API 28 the handler is asynchronous, so its messages are not held back by
                // sync barriers on the main looper; older versions get a plain main-thread
                // handler.
                val handler =
                    if (Build.VERSION.SDK_INT >= 28) {
                        HandlerCompat.createAsync(android.os.Looper.getMainLooper())
                    } else {
                        android.os.Handler(android.os.Looper.getMainLooper())
                    }
                // max(1000, 1) is 1000, so nextInt yields 0 to 999 and the delay falls between
                // 5000 and 5999 ms.
                val delayMs = 5000L + (java.util.Random().nextInt(
                    kotlin.math.max(1000, 1)
                )).toLong()
                handler.postDelayed(ContextRunnable(ctx, 1), delayMs)
                return
            }
            7 -> {
                // WindowManager's layout-change wrapper is internal to its library (as in ParallelExecutor)
                @Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
                val holder = target as androidx.window.layout.SidecarWindowBackend.WindowLayoutChangeCallbackWrapper
                val info = payload as androidx.window.layout.WindowLayoutInfo
                @Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
                holder.callback.accept(info)
                return
            }
            8 -> {
                val manager = target as AdManager
                manager.dismissDialog(payload as androidx.fragment.app.FragmentActivity)
                return
            }
            9 -> {
                val manager = target as AdManager
                val ctx = payload as android.content.Context
                // Unlike opcode 8, this accepts any Context but casts it to Activity, so a
                // non-activity context throws ClassCastException.
                manager.dismissDialog(ctx as android.app.Activity)
                return
            }
            10 -> {
                val category = target as com.amplifyframework.core.category.Category
                com.amplifyframework.core.Amplify.initializeCategory(category, payload as android.content.Context)
                return
            }
            11 -> {
                val dict = target as com.android.inputmethod.latin.ExpandableBinaryDictionary
                // The static helpers take their arguments in a different order from the
                // target/payload pair: the word comes first here, the IME first in opcode 12.
                com.android.inputmethod.latin.ExpandableBinaryDictionary.addWord(payload as String?, dict)
                return
            }
            12 -> {
                val ime = target as com.android.inputmethod.latin.LatinIME
                com.android.inputmethod.latin.LatinIME.typeText(ime, payload as String?)
                return
            }
            13 -> {
                val holder = target as ImageHolder
                val bitmap = payload as android.graphics.Bitmap
                val binding = holder.holder
                val lp = (binding.view as android.widget.ImageView).layoutParams
                // Height follows the bitmap's aspect ratio at the view's current width: an 800x600
                // bitmap in a 400 px wide view gives 600 / 800 * 400 = 300 px, and a view not yet
                // laid out (width 0) gets height 0.
                lp.height = (
                    bitmap.height.toFloat() /
                        bitmap.width *
                        (binding.view as android.widget.ImageView).width
                    ).toInt()
                (binding.view as android.widget.ImageView).layoutParams = lp
                return
            }
            14 -> {
                val activity = target as com.ixlefen.colorkeyboard.neonled.ui.main.newtheme.NewThemeActivity
                val index = payload as kotlin.jvm.internal.Ref.IntRef
                (activity.mBinding.viewPager as androidx.viewpager2.widget.ViewPager2).setCurrentItem(index.element)
                return
            }
            15 -> {
                val fragment = target as TapHolder
                val anchor = payload as android.view.View
                if (fragment.activity != null) {
                    // Runs only while the fragment is attached to an activity; the offset is 4 dp
                    // converted to pixels and pushes the anchor point just below the anchor view.
                    val offset = fragment.hostContext().resources.displayMetrics.density * 4
                    val location = intArrayOf(0, 0)
                    anchor.getLocationInWindow(location)
                    val tooltip = Tooltip(fragment.hostContext(), fragment.hostContext())
                    val titleView = tooltip.titleView
                    titleView.text = "Welcome!"
                    titleView.visibility = View.VISIBLE
                    // The anchor point is the horizontal centre and bottom edge of the anchor in
                    // window coordinates.
                    val anchorX = anchor.width / 2 + location[0]
                    val anchorY = anchor.height + location[1] + offset.toInt()
                    val position = TooltipPosition.BELOW
                    val bubble = tooltip.bubble
                    val params = bubble.layoutParams as RelativeLayout.LayoutParams
                    var startMargin = tooltip.context.resources.getDimension(2131166892)
                    val screenWidth = tooltip.screenWidth
                    val endMargin: Float
                    // Near the right edge the bubble hugs the right side of the screen
                    if (anchorX > screenWidth - screenWidth / 3) {
                        // With a 1080 px screen the threshold is 1080 - 360 = 720, so an anchor at
                        // x = 800 gets 30 dp on the left and 0 on the right; otherwise both sides
                        // use the same dimension resource.
                        startMargin = 30.0f
                        endMargin = 0.0f
                    } else {
                        endMargin = startMargin
                    }
                    val marginParams = bubble.layoutParams as RelativeLayout.LayoutParams
                    marginParams.leftMargin = TooltipUtils.dpToPx(tooltip.context, startMargin)
                    marginParams.rightMargin = TooltipUtils.dpToPx(tooltip.context, endMargin)
                    bubble.layoutParams = marginParams
                    val screenHeight = tooltip.screenHeight
                    val verticalOffset = tooltip.verticalOffset
                    if (position != TooltipPosition.ABOVE &&
                        (position != TooltipPosition.AUTO || anchorY <= screenHeight / 2 - verticalOffset)
                    ) {
                        // The bubble is pinned to the parent top with its top margin at the anchor
                        // point less the tooltip's vertical offset; arrow alignment is posted to
                        // run on a later pass of the message loop, after these layout params take
                        // effect.
                        params.addRule(RelativeLayout.ALIGN_PARENT_TOP)
                        params.topMargin = anchorY - verticalOffset
                        if (anchorX >= 0) {
                            val topArrow = tooltip.topArrow
                            topArrow.post(ArrowAligner(tooltip, topArrow, anchorX))
                        }
                    } else {
                        params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM)
                        val navigationBarHeight = TooltipUtils.navigationBarHeight(tooltip.context)
                        val manager = tooltip.context.getSystemService(android.content.Context.WINDOW_SERVICE) as WindowManager
                        // On API 30 and above the bottom tappable-element inset is subtracted from
                        // the navigation bar height; earlier versions add the full bar height.
                        val bottom = if (Build.VERSION.SDK_INT >= 30) {
                            val insets = manager.currentWindowMetrics.windowInsets
                                .getInsets(WindowInsets.Type.tappableElement())
                            insets.bottom
                        } else {
                            0
                        }
                        // Example: screen 2000, anchorY 1500, verticalOffset 20, bar 120 and inset
                        // 120 give 2000 - 1500 - 20 + 0 = 480.
                        params.bottomMargin = screenHeight - anchorY - verticalOffset + (navigationBarHeight - bottom)
                        if (anchorX >= 0) {
                            val bottomArrow = tooltip.bottomArrow
                            tooltip.topArrow.post(ArrowAligner(tooltip, bottomArrow, anchorX))
                        }
                    }
                    bubble.layoutParams = params
                    val descriptionView = tooltip.descriptionView
                    descriptionView.text = "Choose one theme and start experiencing it."
                    descriptionView.visibility = View.VISIBLE
                    tooltip.listener = fragment.tapListener
                    tooltip.targetViews.add(anchor)
                    tooltip.show()
                    // The flag is stored only after the tooltip is shown, so it is never written
                    // while the fragment has no activity.
                    fragment.preferences().putBoolean("show_tap_target_first_theme", true)
                }
                return
            }
            16 -> {
                val holder = target as NativeAdHolder
                val layout = payload as android.view.View
                val mediaContent = holder.nativeAd.mediaContent
                // Missing media content falls back to a 1:1 ratio, making height equal width; a
                // width of 1080 with ratio 1.5 gives 720.
                val aspectRatio = mediaContent?.aspectRatio ?: 1f
                val lp = layout.layoutParams
                lp.height = (layout.width / aspectRatio).toInt()
                layout.layoutParams = lp
                return
            }
            17 -> {
                val view = target as com.ixlefen.colorkeyboard.neonled.views.StyleKeyView
                val style = payload as StyleEntity
                // Half the width is cached and both paths are reset before the render task
                // rebuilds them on the computation scheduler; the result is observed on the main
                // thread, success is ignored and errors go to RxJava's default error consumer.
                view.halfWidth = view.width / 2f
                view.firstPath.reset()
                view.secondPath.reset()
                val task = RenderTask(3, style, view)
                val source = Single.fromCallable(task).subscribeOn(Schedulers.computation())
                val scheduler: Scheduler = AndroidSchedulers.mainThread()
                val observed: Single<Any> = source.observeOn(scheduler)
                observed.subscribe(Functions.emptyConsumer(), Functions.ERROR_CONSUMER)
                return
            }
            18 -> {
                val priorityExecutor = target as PriorityExecutor
                val runnable = payload as Runnable
                try {
                    // A failure to change priority is swallowed, so the runnable still runs at the
                    // thread's existing priority.
                    android.os.Process.setThreadPriority(priorityExecutor.threadPriority)
                } catch (ignored: Throwable) {}
                runnable.run()
                return
            }
            19 -> {
                val tracker = target as SessionTracker
                val session = payload as com.giphy.sdk.analytics.models.Session
                val deque = tracker.sessions
                // A session already present is skipped; a new one goes to the front and the oldest
                // are dropped from the back before flushing.
                if (deque.contains(session)) return
                deque.addFirst(session)
                // Keep only the ten most recent sessions
                while (tracker.sessions.size > 10) {
                    tracker.sessions.removeLast()
                }
                tracker.flush()
                return
            }
            20 -> {
                val task = target as BackgroundTask<Any?>
                val callback = payload as ResultCallback<Any?>?
                val executor = task.callbackExecutor
                try {
                    val result = task.callable.call()
                    // An interrupt during the call means no result is delivered: the
                    // InterruptedException thrown here is caught below and nothing is posted.
                    if (Thread.currentThread().isInterrupted) throw InterruptedException()
                    executor.execute(TaskRunnable(21, callback, result))
                } catch (e: ExecutionException) {
                    Log.e(BackgroundTask::class.java.name, "Unable to perform async task, cancelling…", e)
                    executor.execute(TaskRunnable(22, callback, e))
                } catch (ignored: InterruptedIOException) {
                } catch (ignored: InterruptedException) {
                } catch (t: Throwable) {
                    executor.execute(TaskRunnable(23, callback, t))
                }
                return
            }
            21 -> {
                val callback = target as ResultCallback<Any?>?
                if (callback != null) callback.onResult(payload, null)
                return
            }
            22 -> {
                val callback = target as ResultCallback<Any?>?
                val e = payload as java.util.concurrent.ExecutionException
                if (callback != null) callback.onResult(null, e)
                return
            }
            23 -> {
                val callback = target as ResultCallback<Any?>?
                val e = payload as Throwable
                if (callback != null) callback.onResult(null, e)
                return
            }
            24 -> {
                val service = target as com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService
                val params = payload as android.app.job.JobParameters
                // Passing false tells the job scheduler the job is done and no reschedule is
                // wanted.
                service.jobFinished(params, false)
                return
            }
            25 -> {
                val holder = target as DeferredHolder
                val provider = payload as DeferredProvider
                // A holder that has already been provided throws IllegalStateException; the
                // listener is taken and cleared under the holder's lock so it is handed the
                // provider only once, and listener!! throws NullPointerException if none was
                // registered.
                if (holder.state !== DeferredHolder.EMPTY) {
                    throw IllegalStateException("provide() can be called only once.")
                }
                val listener = synchronized(holder) {
                    val current = holder.listener
                    holder.listener = null
                    holder.state = provider
                    current
                }
                listener!!.onProvided(provider)
                return
            }
            26 -> {
                val queue = target as DeferredQueue
                val provider = payload as DeferredProvider
                synchronized(queue) {
                    val sink = queue.holder
                    // Until a sink exists, providers wait in pending; once it is set, the
                    // provider's value is fetched at once and added, all under the queue's lock.
                    if (sink == null) {
                        queue.pending.add(provider)
                    } else {
                        sink.add(provider.get())
                    }
                }
                return
            }
            28 -> {
                val executor = target as PolicyThreadFactory
                val runnable = payload as Runnable
                // Applies the factory's priority and, when present, its StrictMode thread policy
                // to the current thread before running the task.
                android.os.Process.setThreadPriority(executor.priority)
                val policy = executor.threadPolicy
                policy?.let { android.os.StrictMode.setThreadPolicy(it) }
                runnable.run()
                return
            }
            else -> {
                val callable = target as java.util.concurrent.Callable<*>
                val task = payload as ViewModelFactory
                try {
                    // The callable's result or any Exception completes the factory's future;
                    // Errors are not caught and propagate to the caller.
                    val result = callable.call()
                    (task.future as SettableTask).set(result)
                } catch (e: Exception) {
                    (task.future as SettableTask).setException(e)
                }
                return
            }
        }
    }
}
