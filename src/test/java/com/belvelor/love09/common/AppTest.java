package com.belvelor.love09.common;

import static org.junit.Assert.assertSame;

import com.viterbi.common.base.VTBApplication;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppTest {

    @Test
    public void theManifestsApplicationIsAppAndStarts() {
        assertSame(App.class, RuntimeEnvironment.getApplication().getClass());
        assertSame(RuntimeEnvironment.getApplication(), VTBApplication.getInstance());
    }
}
