/*
 * Registers a bean definition in a Koin module as a factory, indexed under its primary type, and
 * returns the created instance factory.
 */
package com.belsaro.di;

import org.koin.core.definition.BeanDefinition;
import org.koin.core.instance.FactoryInstanceFactory;
import org.koin.core.module.Module;

@SuppressWarnings("unchecked")
public abstract class FactoryDefinitions {
  public static FactoryInstanceFactory declareFactory(BeanDefinition beanDefinition, Module module) {
    FactoryInstanceFactory factory = new FactoryInstanceFactory(beanDefinition);
    module.indexPrimaryType(factory);
    return factory;
  }
}
