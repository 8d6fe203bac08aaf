/*
 * Tests the older MVVM base classes as a screen uses them. The @Before step tells ViewModelManager
 * which view model class each controller gets, so every PageActivity, FormActivity or fragment
 * built afterwards receives a PageViewModel. It also builds a plain host activity for AppRoute to
 * start pages from. A task runs from the page's doTask, through the request the view model
 * registered under a method name, to the stub server, and its answer comes back in requestSuccess
 * or requestFailed. Other tests cover route extras, the title bar, the observer center, view
 * models kept across recreation and the tab indicator.
 */
package com.dortania.core.mvvm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.dortania.consumerspeed.R;
import com.dortania.consumerspeed.StubServerRule;
import com.dortania.core.cores.notification.CoreObserverCenter;
import com.dortania.core.cores.notification.CoreObserverListener;
import com.dortania.core.cores.services.CoreServiceResponse;
import com.dortania.core.mvvm.appbase.AppRoute;
import com.dortania.core.mvvm.appbase.CoreBaseActivity;
import com.dortania.core.mvvm.appbase.CoreBaseFragment;
import com.dortania.core.mvvm.appbase.CoreBaseFragmentActivity;
import com.dortania.core.mvvm.appbase.CoreBaseViewModel;
import com.dortania.core.mvvm.apptask.ViewModelManager;
import com.dortania.widget.tabLayout.TabLayout;
import com.dortania.widget.titleBar.CustomTitleBar;

import consumer.ttpc.com.httpmodule.bean.HttpCoreBaseRequest;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** The older MVVM framework as a screen uses it: routing, view models, tasks, title bar and tabs. */
@RunWith(RobolectricTestRunner.class)
public class CoreFrameworkTest {
    @Rule
    public StubServerRule stub = new StubServerRule();

    /**
     * Records every response it is handed, so tests can count successes and failures.
     */
    public static class PageActivity extends CoreBaseActivity {
        final List<CoreServiceResponse> successes = new ArrayList<>();
        final List<CoreServiceResponse> failures = new ArrayList<>();

        @Override
        public void requestSuccess(CoreServiceResponse response) {
            successes.add(response);
        }

        @Override
        public void requestFailed(CoreServiceResponse response) {
            failures.add(response);
        }
    }

    public static class PageViewModel extends CoreBaseViewModel {
        /**
         * Holds whatever doPackData last received. After a successful task this is the response
         * data, which here is a map.
         */
        Object data;

        @Override
        public void doPackData(Object obj) {
            data = obj;
        }

        @Override
        public boolean isFragment() {
            return false;
        }
    }

    /** The controller members a page of this base writes itself. */
    public static class FormActivity extends CoreBaseFragmentActivity {
        @Override public void requestSuccess(CoreServiceResponse response) { }
        @Override public void requestFailed(CoreServiceResponse response) { }
        @Override public void alreadyBindBaseViewModel() { }
        /**
         * The view model lives in the base field coreBaseViewModel, which the recreation test
         * reads back through getViewModel.
         */
        @Override public CoreBaseViewModel getViewModel() { return coreBaseViewModel; }
        @Override public void setViewModel(CoreBaseViewModel viewModel) { coreBaseViewModel = viewModel; }
        @Override public void showToast(String text) { }
        @Override public void showToast(String text, int duration) { }
        @Override public void cancelToast() { }
    }

    public static class FormFragment extends CoreBaseFragment {
        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            // The base's onCreateView runs first; its result is then replaced by an empty view.
            super.onCreateView(inflater, container, savedInstanceState);
            return new View(getContext());
        }
    }

    private Activity host;

    @Before
    public void registerPage() {
        HashMap<String, String> plist = new HashMap<>();
        plist.put(PageActivity.class.getName(), PageViewModel.class.getName());
        plist.put(FormActivity.class.getName(), PageViewModel.class.getName());
        // Registered under CoreBaseFragment's name rather than FormFragment's, yet FormFragment
        // still receives a PageViewModel in the recreation test.
        plist.put(CoreBaseFragment.class.getName(), PageViewModel.class.getName());
        ViewModelManager.getInstance().addViewModelPlist(plist);
        host = Robolectric.buildActivity(Activity.class).setup().get();
    }

    private static HttpCoreBaseRequest<Object> request(int code) {
        HttpCoreBaseRequest<Object> request = new HttpCoreBaseRequest<>();
        // Only the code is set. The stub answers 100003 with data containing signCount and 199999
        // with a 404.
        request.setCode(code);
        return request;
    }

    private PageActivity open(ShadowActivity.IntentForResult started) {
        return Robolectric.buildActivity(PageActivity.class, started.intent).setup().get();
    }

    @Test
    public void aTaskReachesTheServerAndAnswersItsScreen() {
        // WITHOUT_RESULTCODE starts the page as a plain start, which is read back with
        // getNextStartedActivity.
        AppRoute.getInstance().nextController(host, PageActivity.class, AppRoute.WITHOUT_RESULTCODE);
        Intent started = shadowOf(host).getNextStartedActivity();
        PageActivity page = Robolectric.buildActivity(PageActivity.class, started).setup().get();
        PageViewModel viewModel = (PageViewModel) page.getViewModel();
        // The view model created for the page points back to that page as its activity.
        assertSame(page, viewModel.getActivity());

        // Each request is registered under a method name before doTask names it.
        viewModel.setBaseRequest(request(100003), "numbers");
        viewModel.setBaseRequest(request(199999), "unknown");
        page.doTask("numbers", new HashMap<>());
        StubServerRule.settle();
        assertEquals(1, page.successes.size());
        assertTrue(String.valueOf(viewModel.data), ((Map<?, ?>) viewModel.data).containsKey("signCount"));

        // Null parameters are accepted, and the failure still reaches requestFailed.
        page.doTask("unknown", null);
        StubServerRule.settle();
        assertEquals(404, page.failures.get(0).getResultCode());
        // The failed response carries the method name in its token, so a page can tell which task
        // failed.
        assertEquals("unknown", page.failures.get(0).getTokenObj().methodName);
    }

    @Test
    public void routeStartsWithExtrasAndTheTitleBarsBackReturnsCancelled() {
        // Request code 9 and the intent's extras both come through to the started intent.
        AppRoute.getInstance().nextControllerWithIntent(host, PageActivity.class, 9, new Intent().putExtra("carId", 42));
        ShadowActivity.IntentForResult started = shadowOf(host).getNextStartedActivityForResult();
        assertEquals(9, started.requestCode);
        assertEquals(42, started.intent.getIntExtra("carId", 0));
        PageActivity page = open(started);
        assertTrue(page.getViewModel() instanceof PageViewModel);

        CustomTitleBar bar = new CustomTitleBar(page);
        page.setContentView(bar);
        bar.setCenterText("选择城市");
        assertEquals("选择城市", bar.getCenterText());
        List<String> clicks = new ArrayList<>();
        bar.setRightClickListener(v -> clicks.add("right"));
        // The listener set by setRightClickListener runs once for a click on this panel.
        bar.findViewById(R.id.riight_panel).performClick();
        assertEquals("[right]", clicks.toString());
        bar.findViewById(R.id.left_iv).performClick();
        assertTrue(page.isFinishing());
        // Back from the title bar finishes the page, and its result is RESULT_CANCELED.
        assertEquals(Activity.RESULT_CANCELED, shadowOf(page).getResultCode());
    }

    @Test
    public void observersGetPostsUntilTheyUnregister() {
        List<Object> received = new ArrayList<>();
        CoreObserverListener observer = notification -> received.add(notification.object);
        // Registered with an object, so the post with a different object is not delivered.
        CoreObserverCenter.defaultCenter().addObserver(observer, "city_changed", "上海");
        CoreObserverCenter.defaultCenter().postNotification("city_changed", "上海");
        CoreObserverCenter.defaultCenter().postNotification("city_changed", "北京");
        assertEquals("[上海]", received.toString());
        // Removed by listener alone, so no later post of the name reaches it.
        CoreObserverCenter.defaultCenter().removeObserver(observer);
        CoreObserverCenter.defaultCenter().postNotification("city_changed", "上海");
        assertEquals(1, received.size());
    }

    @Test
    public void aNullObserverAStrangerAndASelfRemovingListenerLeaveThePostsWorking() {
        CoreObserverCenter center = CoreObserverCenter.defaultCenter();
        List<Object> received = new ArrayList<>();
        // Registered with a null object, so the post below with a null object reaches it.
        center.addObserver(notification -> received.add("city"), "city_picked", null);
        // A null observer is registered for car_saved, yet the posts to that name below still
        // reach the real listener.
        center.addObserver(null, "car_saved", null);
        center.postNotification("city_picked", null);
        // Removing a listener that was never registered changes nothing and does not throw.
        center.removeObserver(notification -> { }, "never_registered", "上海");
        CoreObserverListener once = new CoreObserverListener() {
            @Override
            public void onNotificationReceived(CoreObserverCenter.EvmedorNotification notification) {
                received.add(notification.name);
                center.removeObserver(this, "car_saved", null);
            }
        };
        center.addObserver(once, "car_saved", null);
        // This removal names a different object from the registration, so once stays registered
        // and receives the first post.
        center.removeObserver(once, "car_saved", "上海");
        center.postNotification("car_saved", null);
        // By now once has removed itself, so this post adds nothing; the expected list holds one
        // car_saved.
        center.postNotification("car_saved", null);
        assertEquals("[city, car_saved]", received.toString());
    }

    @Test
    public void aRecreatedPageAndItsFragmentKeepTheirViewModels() {
        AppRoute.getInstance().nextController(host, FormActivity.class, AppRoute.WITHOUT_RESULTCODE);
        // The ActivityController is kept so the same page can be recreated below.
        ActivityController<FormActivity> page = Robolectric.buildActivity(FormActivity.class, shadowOf(host).getNextStartedActivity()).setup();
        // commitNow attaches the fragment synchronously, so findFragmentByTag finds it on the next
        // line.
        page.get().getSupportFragmentManager().beginTransaction().add(new FormFragment(), "form").commitNow();
        CoreBaseViewModel pageModel = page.get().getViewModel();
        CoreBaseViewModel formModel = ((FormFragment) page.get().getSupportFragmentManager().findFragmentByTag("form")).getViewModel();
        assertTrue(pageModel instanceof PageViewModel);

        page.recreate();
        // Recreation makes a new activity and fragment, but the same view model instances come
        // back.
        assertSame(pageModel, page.get().getViewModel());
        assertSame(formModel, ((FormFragment) page.get().getSupportFragmentManager().findFragmentByTag("form")).getViewModel());
    }

    @Test
    public void tabsShowTheirTitlesReportSelectionAndSizeTheirIndicator() {
        AppCompatActivity page = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        TabLayout tabs = new TabLayout(page);
        tabs.addTab(tabs.newTab().setText("卖车"));
        tabs.addTab(tabs.newTab().setText("估价车辆"));
        // The tab layout is given a fixed 1080 by 120 size, so its children get real widths once
        // layout runs.
        page.setContentView(tabs, new FrameLayout.LayoutParams(1080, 120));
        // Idling the main looper runs layout, so the widths read below are not zero.
        shadowOf(Looper.getMainLooper()).idle();
        List<CharSequence> selected = new ArrayList<>();
        tabs.addOnTabSelectedListener(new com.google.android.material.tabs.TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(com.google.android.material.tabs.TabLayout.Tab tab) {
                selected.add(tab.getText());
            }

            @Override
            public void onTabUnselected(com.google.android.material.tabs.TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(com.google.android.material.tabs.TabLayout.Tab tab) {
            }
        });
        tabs.getTabAt(1).view.performClick();
        // The listener reports only the clicked tab's text.
        assertEquals("[估价车辆]", selected.toString());

        tabs.setIndicator();
        android.widget.LinearLayout.LayoutParams first =
                (android.widget.LinearLayout.LayoutParams) tabs.getTabAt(0).view.getLayoutParams();
        int stripWidth = ((android.view.View) tabs.getTabAt(0).view.getParent()).getWidth();
        // The second child of the tab view supplies the width the indicator formula uses.
        int textWidth = tabs.getTabAt(0).view.getChildAt(1).getWidth();
        assertTrue(textWidth > 0);
        // setIndicator sets the first tab's left margin to half the strip width minus the text
        // width, halved again; for example, a 1080 strip and 200 of text give (540 - 200) / 2 =
        // 170.
        assertEquals((stripWidth / 2 - textWidth) / 2, first.leftMargin);
    }
}
