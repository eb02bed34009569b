/*
 * Binds a RelativeLayout-rooted weather block: a RelativeLayout button, an icon, and three
 * TextViews for location, weather and weather number. Each is found by id, with a
 * NullPointerException naming the first missing one. weatherContainer is not looked up but is the
 * root itself, so it and rootView refer to the same view. There is no inflate method, so callers
 * bind a view they already hold.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.quarevex.purecalendar.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class WeatherBinding implements ViewBinding {
    public final RelativeLayout rootView;

    /**
     * Bound from btn_open_per and typed as RelativeLayout.
     */
    public final RelativeLayout openPerButton;

    public final ImageView weatherIcon;

    public final RelativeLayout weatherContainer;

    public final TextView location;

    public final TextView weather;

    public final TextView weatherNum;

    /**
     * The constructor calls the fourth parameter weatherContainerView while the field is
     * weatherContainer. The three trailing TextViews are positional, so their order must match
     * location, weather, weatherNum.
     */
    public WeatherBinding(RelativeLayout rootView,
                          RelativeLayout openPerButton,
                          ImageView weatherIcon,
                          RelativeLayout weatherContainerView,
                          TextView location,
                          TextView weather,
                          TextView weatherNum) {
        this.rootView = rootView;
        this.openPerButton = openPerButton;
        this.weatherIcon = weatherIcon;
        this.weatherContainer = weatherContainerView;
        this.location = location;
        this.weather = weather;
        this.weatherNum = weatherNum;
    }

    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    public static WeatherBinding bind(View view) {
        int id;

        id = R.id.btn_open_per;
        RelativeLayout openPerButton = ViewBindings.findChildViewById(view, id);
        if (openPerButton == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }

        id = R.id.icon_weather;
        ImageView weatherIcon = ViewBindings.findChildViewById(view, id);
        if (weatherIcon == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }

        // The cast sits between lookups, so a root of the wrong type is reported only after the
        // button and icon were found.
        RelativeLayout weatherContainer = (RelativeLayout) view;

        id = R.id.tv_location;
        TextView location = ViewBindings.findChildViewById(view, id);
        if (location == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }

        id = R.id.tv_weather;
        TextView weather = ViewBindings.findChildViewById(view, id);
        if (weather == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }

        id = R.id.tv_weather_num;
        // tv_weather_num is checked last among the TextViews; a missing one is reported only after
        // location and weather were found.
        TextView weatherNum = ViewBindings.findChildViewById(view, id);
        if (weatherNum == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }

        return new WeatherBinding((RelativeLayout) view,
                openPerButton,
                weatherIcon,
                weatherContainer,
                location,
                weather,
                weatherNum);
    }
}
