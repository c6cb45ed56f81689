/*
 * Presents payment choices in a bottom sheet: a cash row and a RecyclerView of options filled by
 * PaymentOptionAdapter. onCreateView inflates the layout and returns it only if both views exist.
 * That check lets onViewCreated wire the list's layout manager and adapter and the cash row's
 * click handler, each of which gets this fragment. onViewCreated then goes on to assemble a list
 * of factory objects.
 */
package com.example.myapplication.customView


import runtime.*
import d0.*
import androidx.viewbinding.ViewBindings
import H8.h_2
import H8.j
import J8.i_2
import J8.k
import K8.c_2
import K8.d_2
import K8.n_2
import K8.p_2
import K8.q
import K8.s_2
import dispatch.DispatchTarget
import app.home.ui.ClickActions
import app.home.ui.PaymentOptionAdapter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.example.myapplication.R
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import java.math.BigDecimal
import java.math.BigInteger
import java.util.Collections
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicLong
import java.util.concurrent.atomic.AtomicLongArray
import sms.SmsApiOptions

class SelectPaymentMethodFragment : BottomSheetDialogFragment() {

    /**
     * Set in onViewCreated, so reading it before then throws UninitializedPropertyAccessException.
     */
    lateinit var optionAdapter: PaymentOptionAdapter

    /**
     * BottomSheetDialogFragment builds its dialog with this style, so every instance gets
     * BottomSheetDialogTheme.
     */
    override fun getTheme(): Int {
        return R.style.BottomSheetDialogTheme
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_select_payment_method, container, false)
        // missingId always holds the id being checked, so the exception below names the first view
        // not found: the cash row first, then the RecyclerView.
        var missingId = R.id.pay_with_cash
        if (ViewBindings.findChildViewById(view, R.id.pay_with_cash) as LinearLayout? != null) {
            missingId = R.id.choose_payment_method_recycler_view
            if (ViewBindings.findChildViewById(view, R.id.choose_payment_method_recycler_view) as RecyclerView? != null) {
                // The cast requires the layout's root to be a LinearLayout; any other root type
                // throws ClassCastException here.
                val layout = view as LinearLayout
                DispatchTarget(23)
                return layout
            }
        }
        // Reached only when a required child is absent; getResourceName turns the id into its
        // resource name for the message.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // With ?. a missing view skips the block, though onCreateView has already required the
        // view to exist.
        view.findViewById<RecyclerView>(R.id.choose_payment_method_recycler_view)?.apply {
            layoutManager = LinearLayoutManager(context)
        }
        // Built after the layout manager is set and stored in optionAdapter before being attached
        // to the same RecyclerView.
        optionAdapter = PaymentOptionAdapter(this)
        view.findViewById<RecyclerView>(R.id.choose_payment_method_recycler_view)?.adapter = optionAdapter

        // Tapping the cash row runs ClickActions built with this fragment and the value 0.
        view.findViewById<LinearLayout>(R.id.pay_with_cash)?.setOnClickListener(ClickActions(this, 0))

        // Builds a list of adapter factories that is not kept afterwards
        val objectFactory = i_2.u
        val namingPolicy = h_2.IDENTITY
        val creators = Collections.EMPTY_MAP
        val filters = Collections.EMPTY_LIST
        ThreadLocal<Any>()
        ConcurrentHashMap<Any, Any>()
        val options = SmsApiOptions(4, creators, filters)
        val factories = ArrayList<Any?>()
        factories.add(s_2.z)
        factories.add(K8.i_2.b)
        factories.add(objectFactory)
        // filters is Collections.EMPTY_LIST, so this adds nothing.
        factories.addAll(filters)
        factories.add(s_2.p)
        factories.add(s_2.g)
        factories.add(s_2.d)
        factories.add(s_2.e)
        factories.add(s_2.f)
        val longAdapter = s_2.k
        // The Long, Double and Float entries each pair the primitive class with its boxed class
        // and one value.
        factories.add(q(Long::class.javaPrimitiveType, Long::class.javaObjectType, longAdapter))
        factories.add(q(Double::class.javaPrimitiveType, Double::class.javaObjectType, H8.i_2(0)))
        factories.add(q(Float::class.javaPrimitiveType, Float::class.javaObjectType, H8.i_2(1)))
        factories.add(K8.h_2.b)
        factories.add(s_2.h)
        factories.add(s_2.i)
        // The AtomicLong and AtomicLongArray entries both build on longAdapter, the same value the
        // Long entry uses.
        factories.add(p_2(AtomicLong::class.java, j(j(longAdapter, 0), 2), 0))
        factories.add(p_2(AtomicLongArray::class.java, j(j(longAdapter, 1), 2), 0))
        factories.add(s_2.j)
        factories.add(s_2.l)
        factories.add(s_2.q)
        factories.add(s_2.r)
        factories.add(p_2(BigDecimal::class.java, s_2.m, 0))
        factories.add(p_2(BigInteger::class.java, s_2.n, 0))
        factories.add(p_2(k::class.java, s_2.o, 0))
        factories.add(s_2.s)
        factories.add(s_2.t)
        factories.add(s_2.v)
        factories.add(s_2.w)
        factories.add(s_2.y)
        factories.add(s_2.u)
        factories.add(s_2.b)
        factories.add(d_2.b)
        factories.add(s_2.x)
        // The three N8.b_2 entries are added only when N8.b_2.a is true.
        if (N8.b_2.a) {
            factories.add(N8.b_2.c)
            factories.add(N8.b_2.b)
            factories.add(N8.b_2.d)
        }
        factories.add(K8.b_2.d)
        factories.add(s_2.a)
        factories.add(c_2(options, 0))
        factories.add(c_2(options, 2))
        // This one instance goes into the list and is also passed to the n_2 entry added last, so
        // both refer to the same object.
        val sharedFactory = c_2(options, 1)
        factories.add(sharedFactory)
        factories.add(s_2.A)
        factories.add(n_2(options, namingPolicy, objectFactory, sharedFactory, filters))
        Collections.unmodifiableList(factories)
    }
}
