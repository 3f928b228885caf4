package com.kwad.components.ct.tube.panel.presenter;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.kwad.components.ct.tube.panel.mvp.PanelCallerContext;
import com.kwad.sdk.R;
import com.kwad.sdk.api.core.fragment.KsFragment;
import com.kwad.sdk.display.util.DisplayUtils;
import com.kwad.sdk.mvp.Presenter;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Episode panel: its collapse arrow slides the panel out, also after the panel was unbound and bound again. */
@RunWith(RobolectricTestRunner.class)
public class PanelSlidePresenterTest {

    @Test
    public void collapseArrowSlidesThePanelOutAfterARebind() {
        Context context = RuntimeEnvironment.getApplication();
        FrameLayout root = new FrameLayout(context);
        root.setId(R.id.ksad_tube_pannel_root_view);
        LinearLayout panel = new LinearLayout(context);
        panel.setId(R.id.ksad_tube_pannel);
        ImageView arrow = new ImageView(context);
        arrow.setId(R.id.ksad_tube_pannel_collapse_arrow);
        panel.addView(arrow);
        root.addView(panel);
        Presenter presenter = new Presenter();
        presenter.addPresenter(new PanelSlidePresenter());
        presenter.addPresenter(new CollapseArrowPresenter());
        PanelCallerContext panelContext = new PanelCallerContext();
        panelContext.panelFragment = new KsFragment();

        presenter.create(root);
        presenter.bind(panelContext);
        presenter.unbind();
        presenter.bind(panelContext);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        assertEquals(0f, panel.getTranslationY(), 0f);

        arrow.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        assertEquals(DisplayUtils.dip2px(context, 630f), panel.getTranslationY(), 0f);
        presenter.unbind();
    }
}
