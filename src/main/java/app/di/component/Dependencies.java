/*
 * Contract a component exposes so other components can obtain its ApiService.
 */
package app.di.component;

import remote.api.ApiService;

public interface Dependencies {

    ApiService getConfig();
}
