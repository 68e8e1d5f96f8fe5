package com.example.cchuangjiang;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.io.File;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.List;

/**
 * 每个 binding 的布局都能加载，并找到 bind() 要的全部控件
 */
public class BindingsTest extends AppTestCase {

    @Test
    public void everyBindingInflatesAndBinds() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        LayoutInflater inflater = LayoutInflater.from(activity);
        List<String> failed = new ArrayList<>();
        // A relative path, so the test must run with the module directory as its working
        // directory. Each file name becomes a binding class name.
        File[] files = new File("src/main/java/com/example/cchuangjiang/binding").listFiles();
        for (File file : files) {
            String name = file.getName().replace(".java", "");
            Class<?> binding = Class.forName("com.example.cchuangjiang.binding." + name);
            try {
                try {
                    // attachToParent false keeps the layout out of the throwaway parent.
                    binding.getMethod("inflate", LayoutInflater.class, ViewGroup.class, boolean.class)
                            .invoke(null, inflater, new FrameLayout(activity), false);
                } catch (NoSuchMethodException e) {
                    // <merge> 根布局：加载进父控件
                    binding.getMethod("inflate", LayoutInflater.class, ViewGroup.class)
                            .invoke(null, inflater, new FrameLayout(activity));
                }
            } catch (InvocationTargetException e) {
                // The inflate failure is the cause. Failures are collected so that one run lists
                // all of them.
                failed.add(name + ": " + e.getCause());
            }
        }
        assertTrue(failed.size() + " 个失败:\n" + String.join("\n", failed), failed.isEmpty());
        // Stops a wrong directory from passing with nothing checked.
        assertTrue(files.length > 190);
    }
}
