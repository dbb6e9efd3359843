// Stand-in for the support library's android.support.v4.app.Fragment. It hands on to the platform
// Fragment and joins the short names the app calls to the platform lifecycle: each platform method
// calls its short name, so an override of either runs.
package android.support.v4.app;

import android.app.Activity;
import android.app.FragmentManager;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class Fragment extends android.app.Fragment {

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        a(context);
    }

    /** onAttach */
    public void a(Context context) {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return a(inflater, container, savedInstanceState);
    }

    /** onCreateView */
    public View a(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        b(savedInstanceState);
    }

    /** onActivityCreated */
    public void b(Bundle savedInstanceState) {
    }

    @Override
    public void onStart() {
        super.onStart();
        e_();
    }

    /** onStart */
    public void e_() {
    }

    @Override
    public void onResume() {
        super.onResume();
        q_();
    }

    /** onResume */
    public void q_() {
    }

    @Override
    public void onPause() {
        super.onPause();
        r();
    }

    /** onPause */
    public void r() {
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        f();
    }

    /** onDestroyView */
    public void f() {
    }

    /** setArguments */
    public void g(Bundle args) {
        setArguments(args);
    }

    /** getArguments */
    public Bundle h() {
        return getArguments();
    }

    /** getActivity */
    public Activity i() {
        return getActivity();
    }

    /** getChildFragmentManager */
    public FragmentManager l() {
        return getChildFragmentManager();
    }
}
