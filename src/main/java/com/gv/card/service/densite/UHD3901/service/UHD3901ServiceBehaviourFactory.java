/*
 * An iPOJO component that publishes the factory for the upconverter behaviour: it reports a fixed
 * name, device id 181 and the accepted firmware range [1.0.0,2.0.0), and it creates
 * UHD3901Behaviour instances that all share one UHD3901Dictionary as their UI metadata provider.
 * Each public method has an Impl counterpart, and the public method calls it directly unless the
 * bound InstanceManager registered that method, in which case the call is wrapped in onEntry,
 * onExit and onError. Access to the provider field follows the same rule through onGet and onSet.
 * The flags are set once in bindInstanceManager during construction, so without a manager every
 * call goes straight through.
 */
package com.gv.card.service.densite.UHD3901.service;

import com.gv.card.service.behaviour.api.ServiceBehaviour;
import com.gv.card.service.behaviour.api.ServiceBehaviourFactory;
import com.gv.card.service.behaviour.api.UiMetadataProvider;
import com.gv.card.service.commons.device.information.DeviceInformationContainer;
import com.gv.card.service.densite.UHD3901.common.UHD3901Dictionary;
import com.gv.card.service.tracker.api.event.client.StatelessEventObserver;
import com.gv.card.service.tracker.api.event.client.StatelessEventRegistrationHandler;
import com.gv.card.service.tracker.api.state.client.StateHandler;
import com.gv.card.service.tracker.api.state.client.StateObserver;

import java.util.Set;
import java.util.function.Function;

import org.apache.felix.ipojo.ComponentInstance;
import org.apache.felix.ipojo.InstanceManager;
import org.apache.felix.ipojo.Pojo;
import org.apache.felix.ipojo.annotations.Component;
import org.apache.felix.ipojo.annotations.Instantiate;
import org.apache.felix.ipojo.annotations.Provides;
import org.osgi.framework.VersionRange;

/**
 * This component is responsible to create or return the
 * ServiceBehaviour of the service, a {@link UHD3901Behaviour},
 * and to provide its UI metadata.
 * 
 * This component delivers version 1.0.2 of service 0181.
 */
@Component(name = UHD3901ServiceBehaviourFactory.COMPONENT_NAME)
@Provides
@Instantiate
class UHD3901ServiceBehaviourFactory implements ServiceBehaviourFactory, Pojo {

  /**
   * Component name with a version number.
   * 
   * This is also used as the name of the ServiceBehaviour.
   */
  public static final String COMPONENT_NAME = "UHD3901-181-1.0.2";

  /*
   * This is the version range accepted by the service
   * code for any firmware.
   */
  private final static VersionRange FW_RANGE = new VersionRange("[1.0.0,2.0.0)");

  /**
   * ID of the device.
   */
  private static final int DEV_ID = 181 ;

  /**
   * Handed to every behaviour; it is read and written only through getUiMetadataProvider and
   * setUiMetadataProvider so that a managing InstanceManager sees each access.
   */
  private UiMetadataProvider uiMetadataprovider;

  /**
   * Default constructor, not bound to any instance manager.
   */
  UHD3901ServiceBehaviourFactory() {
    // Passing null makes bindInstanceManager return at once, so every flag stays false and no call
    // is intercepted.
    this(null);
  }

  /**
   * @param instanceManager the iPOJO instance manager, or null when the
   *           component is not managed
   */
  private UHD3901ServiceBehaviourFactory(InstanceManager instanceManager) {
    // Must run before setUiMetadataProvider so the registration flag is known when the dictionary
    // is stored; otherwise the value would go into the plain field while later reads asked the
    // manager.
    bindInstanceManager(instanceManager);

    // Injection of UI provider.
    this.setUiMetadataProvider(new UHD3901Dictionary());
  }

  // ===========================================================
  // iPOJO field injection and method interception
  // ===========================================================
  /**
   * Reads the field through the instance manager when iPOJO
   * manages it.
   */
  UiMetadataProvider getUiMetadataProvider() {
    // When the field is not managed, the plain field holds the value.
    if ( !this.uiMetadataproviderRegistered ){
      return uiMetadataprovider;
    }
    // When the field is managed, the manager supplies the value, and the cast expects a
    // UiMetadataProvider.
    return (UiMetadataProvider) this.instanceManager.onGet(this, "uiMetadataprovider");
  }
  /**
   * Writes the field through the instance manager when iPOJO
   * manages it.
   */
  void setUiMetadataProvider(UiMetadataProvider parameter) {
    if ( !this.uiMetadataproviderRegistered ) {
      this.uiMetadataprovider = parameter;
      return;
    }
    // When the field is managed, the write goes only to the manager and the plain field is not
    // updated.
    this.instanceManager.onSet(this, "uiMetadataprovider", parameter);
  }
  
  // use fields to keep the state of each managed field
  private boolean uiMetadataproviderRegistered ;
  
  /** the InstanceManager field. */
  InstanceManager instanceManager;
  
  // flags telling which methods the instance manager intercepts
  boolean getNameIntercepted;
  boolean getDevIdIntercepted;
  boolean getFirmwareRangeIntercepted;
  boolean createServiceBehaviourInstanceIntercepted;
  boolean createUiMetadataProviderInstanceIntercepted;
  
  /**
   * The Impl methods hold the real results; the public methods of the same name only add
   * interception around them.
   */
  private String getNameImpl() {
    return COMPONENT_NAME;
  }
  
  private int getDevIdImpl() {
    return DEV_ID;
  }
  
  private VersionRange getFirmwareRangeImpl() {
    return FW_RANGE;
  }
  
  private ServiceBehaviour createServiceBehaviourInstanceImpl(final DeviceInformationContainer info, final Function<StateObserver, StateHandler> stateHandler, final Function<StatelessEventObserver, StatelessEventRegistrationHandler> eventHandler) {
    // Each call makes a new behaviour, but all of them share the provider returned by
    // getUiMetadataProvider; caching happens inside each behaviour, not here.
    return new UHD3901Behaviour(info, stateHandler, eventHandler, this.getUiMetadataProvider());
  }
  
  private UiMetadataProvider createUiMetadataProviderInstanceImpl() {
    // Returns the stored dictionary rather than building one, so every caller gets the same
    // provider object.
    return this.getUiMetadataProvider();
  }
  
  /** Binds the instance manager and reads which fields and methods it manages. */
  private void bindInstanceManager(final InstanceManager instanceManager) {
    // Without a manager nothing is registered, and the flags keep their default false.
    if(instanceManager == null) return;
    
    this.instanceManager = instanceManager;
    
    // Field names are matched exactly, so the registered name must equal the field name
    // uiMetadataprovider, including its case.
    Set registredField = this.instanceManager.getRegistredFields();
    if(registredField != null) {
      if(registredField.contains("uiMetadataprovider"))this.uiMetadataproviderRegistered = true;
    }
    
    Set registredMethods = this.instanceManager.getRegistredMethods();
    
    if (registredMethods != null) {
      // intercepted methods.
      if(registredMethods.contains("getName"))this.getNameIntercepted = true;
      
      if(registredMethods.contains("getDevId"))this.getDevIdIntercepted = true;
      
      if(registredMethods.contains("getFirmwareRange"))this.getFirmwareRangeIntercepted = true;
      
      // The method id joins the name and the parameter types with $ separators and must match the
      // registered id character for character, just as it is repeated in
      // createServiceBehaviourInstance.
      if(registredMethods.contains("createServiceBehaviourInstance$com_gv_card_service_commons_device_information_DeviceInformationContainer$java_util_function_Function$java_util_function_Function"))this.createServiceBehaviourInstanceIntercepted = true;
      
      if(registredMethods.contains("createUiMetadataProviderInstance"))this.createUiMetadataProviderInstanceIntercepted = true;
    }
  }
    
  /**
   * Returns null when the component was built without a manager.
   */
  public ComponentInstance getComponentInstance() {
    return instanceManager;
  }
  
  /** Method interception */ 
  public String getName( ){
    if(!getNameIntercepted) 
    {
    return getNameImpl();
    }
    // onExit is reached only on success; on any Throwable the manager is told through onError and
    // the same Throwable is rethrown.
    try {
    instanceManager.onEntry(this,"getName",new Object[0]);
    final String _result=getNameImpl();
    instanceManager.onExit(this,"getName",_result);
    return _result;
    } catch (Throwable e) {
    instanceManager.onError(this,"getName",e);
    throw e;
    }
  }
  
  /** Method interception */ 
  public int getDevId( ){
    if(!getDevIdIntercepted) 
    {
    return getDevIdImpl();
    }
    try {
    instanceManager.onEntry(this,"getDevId",new Object[0]);
    final int _result=getDevIdImpl();
    // The int result is boxed because onExit takes an Object.
    instanceManager.onExit(this,"getDevId",new Integer(_result));
    return _result;
    } catch (Throwable e) {
    instanceManager.onError(this,"getDevId",e);
    throw e;
    }
  }
  
  /** Method interception */ 
  public VersionRange getFirmwareRange( ){
    if(!getFirmwareRangeIntercepted) 
    {
    return getFirmwareRangeImpl();
    }
    try {
    instanceManager.onEntry(this,"getFirmwareRange",new Object[0]);
    final VersionRange _result=getFirmwareRangeImpl();
    instanceManager.onExit(this,"getFirmwareRange",_result);
    return _result;
    } catch (Throwable e) {
    instanceManager.onError(this,"getFirmwareRange",e);
    throw e;
    }
  }
  
  /** Method interception */ 
  public ServiceBehaviour createServiceBehaviourInstance( final DeviceInformationContainer info,  final Function<StateObserver, StateHandler> stateHandler,  final Function<StatelessEventObserver, StatelessEventRegistrationHandler> eventHandler){
    if(!createServiceBehaviourInstanceIntercepted) 
    {
    return createServiceBehaviourInstanceImpl(info, stateHandler, eventHandler);
    }
    try {
    // The arguments are passed to onEntry as an array in parameter order.
    instanceManager.onEntry(this,"createServiceBehaviourInstance$com_gv_card_service_commons_device_information_DeviceInformationContainer$java_util_function_Function$java_util_function_Function",new Object[] {info, stateHandler, eventHandler});
    final ServiceBehaviour _result=createServiceBehaviourInstanceImpl(info, stateHandler, eventHandler);
    instanceManager.onExit(this,"createServiceBehaviourInstance$com_gv_card_service_commons_device_information_DeviceInformationContainer$java_util_function_Function$java_util_function_Function",_result);
    return _result;
    } catch (Throwable e) {
    instanceManager.onError(this,"createServiceBehaviourInstance$com_gv_card_service_commons_device_information_DeviceInformationContainer$java_util_function_Function$java_util_function_Function",e);
    throw e;
    }
  }
  
  /** Method interception */ 
  public UiMetadataProvider createUiMetadataProviderInstance( ){
    if(!createUiMetadataProviderInstanceIntercepted) 
    {
    return createUiMetadataProviderInstanceImpl();
    }
    try {
    instanceManager.onEntry(this,"createUiMetadataProviderInstance",new Object[0]);
    final UiMetadataProvider _result=createUiMetadataProviderInstanceImpl();
    instanceManager.onExit(this,"createUiMetadataProviderInstance",_result);
    return _result;
    } catch (Throwable e) {
    instanceManager.onError(this,"createUiMetadataProviderInstance",e);
    throw e;
    }
  }
}
