/*
 * Bottom sheet that lists math examples in a two-column grid, with a take-picture button.
 * onCreateView inflates the layout and wraps it in an ImageReaderWrapper, failing fast if either
 * required child view is missing; onViewCreated then fills the grid from MathExample data. Tapping
 * an example goes through ExampleActionHandler kind 0 to the solution screen, and the button goes
 * through ClickRouter kind 0, which dismisses the sheet and then runs onOk.
 */
package app.math.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import chat.ai.models.math.api1MS.MathExample;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.android.material.button.MaterialButton;

import java.util.List;

import kotlin.jvm.functions.Function0;

import app.layout.ImageReaderWrapper;
import app.ui.math.ExampleAdapter;

import math.ai.chat.ai.math.assistant.solver.R;

import util.comparison.BindingUtils;

public final class MathExamplesFragment extends BottomSheetDialogFragment
{
    /**
     * Set only in onCreateView; reading it through onViewCreated before that throws an
     * uninitialized property error.
     */
    public ImageReaderWrapper binding;
    public final Context context;
    public final Function0 onOk;

    public MathExamplesFragment(Context context, DeferredAction onOk )
    {
        this.context = context;
        this.onOk = onOk;
    }

    @Override
    public void onCreate( Bundle savedInstanceState )
    {
        super.onCreate( savedInstanceState );
        // The style has to be set in onCreate, before the dialog is created, for the
        // BottomSheetDialog theme to apply.
        setStyle( DialogFragment.STYLE_NORMAL, R.style.BottomSheetDialog );
    }

    @Override
    public View onCreateView( LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState )
    {
        BindingUtils.checkNotNullParameter( inflater, "inflater" );
        // Inflates with the fragment's own inflater and no parent, so the passed inflater is only
        // null-checked and the container is not used.
        View root = this.getLayoutInflater().inflate( R.layout.fragment_math_example, (ViewGroup) null, false);
        // id tracks the view currently being looked up, so the exception below names the first
        // child that was not found.
        int id = R.id.recycleView;

        RecyclerView	recyclerView = (RecyclerView) ViewBindings.findChildViewById(root, R.id.recycleView);
        if( recyclerView != null )
        {
            id = R.id.takePicture;

            MaterialButton takePicture = (MaterialButton) ViewBindings.findChildViewById( root, R.id.takePicture );
            if( takePicture != null )
            {
                // The layout root is cast to LinearLayoutCompat, so any other root type throws
                // ClassCastException.
                LinearLayoutCompat	bodyView = (LinearLayoutCompat) root;
                this.binding = new ImageReaderWrapper( bodyView, recyclerView, takePicture, 2 );
                return this.binding.getView();
            }
        }

        String resourceName = root.getResources().getResourceName( id );
        throw new NullPointerException( "Missing required view with ID: ".concat( resourceName ) );
    }

    @Override
    public void onViewCreated( View view, Bundle savedInstanceState )
    {
        BindingUtils.checkNotNullParameter( view, "view" );

        MathExample.Companion companion = MathExample.Companion;
        List<MathExample> mathExamples = companion.data( this.context );
        // Each adapter tap calls ExampleActionHandler kind 0 with the tapped MathExample.
        ExampleAdapter adapter = new ExampleAdapter( this.context, mathExamples, new ExampleActionHandler( this, 0 ) );
        ImageReaderWrapper current = this.binding;
        ImageReaderWrapper  binding;
        // Each read of binding is checked again; a null means onCreateView never built it.
        if( current == null )
        {
            BindingUtils.throwUninitializedPropertyAccessException( "binding" );
            throw null;
        }

        binding = current;

        ( (RecyclerView) binding.secondary ).setLayoutManager( new GridLayoutManager( this.context, 2 ) );
        current = this.binding;

        if( current == null )
        {
            BindingUtils.throwUninitializedPropertyAccessException( "binding" );
            throw null;
        }

        binding = current;

        ( (RecyclerView) binding.secondary ).setAdapter( adapter );

        current = this.binding;

        if( current == null )
        {
            BindingUtils.throwUninitializedPropertyAccessException( "binding" );
            throw null;
        }

        binding = current;

        ( (MaterialButton) binding.dataSource ).setOnClickListener( new ClickRouter( this, 0 ) );
    }

}
