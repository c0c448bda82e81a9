package com.alvotro.app.activity;

import com.alvotro.app.widget.BaseFragment;

import java.util.HashMap;

/**
 * Singleton lookup from fragment class to a display title.
 */
public class FragmentTitleRegistry {

   private FragmentTitleRegistry(){}

   private  static final HashMap<Class<? extends BaseFragment>, String> titles = new HashMap<Class<? extends BaseFragment>, String>();

   private static FragmentTitleRegistry instance = new FragmentTitleRegistry();

    public static FragmentTitleRegistry getInstance() {
        return instance;
    }

    /**
     * Gives the fragment's class the title of the tab it is shown under; a later tab of the same
     * class takes the title over.
     */
    public void register(BaseFragment fragment, String title) {
        titles.put(fragment.getClass(), title);
    }

    public String getTitle (BaseFragment fragment){
        // The lookup uses the runtime class exactly, so a subclass does not inherit its parent's
        // title. Returns null for a null fragment or an unregistered class.
        if(fragment != null)
            return titles.get(fragment.getClass()) ;
        return null;
    }
}
