/*
 * Server-side entry points for Tb_template persistence. Each static method opens its own
 * TransactionManager, passes its connection to the matching Tb_templateDAO call, and lets
 * try-with-resources close it. Writes commit only after the DAO call returns, so an exception
 * skips the commit; reads never commit. Every catch rethrows the same exception, so callers see
 * the DAO's or the lookup's error unchanged.
 */
package br.com.zalrolix.agtemplate.agtemplate.controller;

import br.com.zalrolix.agtemplate.agtemplate.exception.Tb_templateException;
import br.com.zalrolix.agtemplate.agtemplate.filtro.Tb_templateFiltro;
import br.com.zalrolix.agtemplate.agtemplate.model.dao.Tb_templateDAO;
import br.com.zalrolix.agtemplate.agtemplate.model.to.Tb_template;
import br.com.zalrolix.agtemplate.jdbc.TransactionManager;

import java.io.Serializable;
import java.util.List;

public class Tb_templateController implements Serializable {

	public static void insert(Tb_template tb_template) throws Exception {
		
		try(TransactionManager transactionManager = new TransactionManager()){
			
			Tb_templateDAO.insert(tb_template, transactionManager.getConnection());
			transactionManager.commit();
			
		} catch (Exception ex) {
			throw ex;
		}	
	}	
	
	public static void update(Tb_template tb_template) throws Exception {
		
		try(TransactionManager transactionManager = new TransactionManager()){
			
			Tb_templateDAO.update(tb_template, transactionManager.getConnection());
			transactionManager.commit();
			
		} catch (Exception ex) {
			throw ex;
		}	
	}	
	
	public static void delete(Tb_template tb_template) throws Exception {
		
		try(TransactionManager transactionManager = new TransactionManager()){
			
			Tb_templateDAO.delete(tb_template, transactionManager.getConnection());
			transactionManager.commit();
			
		} catch (Exception ex) {
			throw ex;
		}	
	}	

	public static void deleteAll(List<Tb_template> listTb_template) throws Exception {
		
		try(TransactionManager transactionManager = new TransactionManager()){
			
			// All deletes share one connection and one transaction. The single commit below runs
			// only after every item was deleted without an exception, and an empty list commits
			// with no deletes.
			for(Tb_template tb_template : listTb_template) {
				Tb_templateDAO.delete(tb_template, transactionManager.getConnection());
			}
			
			transactionManager.commit();
			
		} catch (Exception ex) {
			throw ex;
		}	
	}

	public static Tb_template getByPK(Tb_template tb_template) throws Exception {
		
		try(TransactionManager transactionManager = new TransactionManager()){
			
			// Returns whatever the DAO returns, including null when nothing is found, unlike
			// buscarOuFalhar.
			return Tb_templateDAO.getByPK(tb_template, transactionManager.getConnection());
			
		} catch (Exception e) {
			throw e;
		}	
	}

	public static Tb_template buscarOuFalhar(Integer id) throws Exception {
		
		try(TransactionManager transactionManager = new TransactionManager()){
			
			Tb_template tb_template = Tb_templateDAO.getByPK(id, transactionManager.getConnection());
			
			// A missing record becomes a Tb_templateException, which the catch below rethrows
			// unchanged.
			if(tb_template == null) {
				throw new Tb_templateException("Tb_template não encontrado.");
			}
			
			return tb_template;
		} catch (Exception e) {
			throw e;
		}	
	}

	public static Tb_template buscarOuFalharToString(Integer id) throws Exception {
		
		try(TransactionManager transactionManager = new TransactionManager()){
			
			// Same lookup by id, but through the DAO's ToString variant, with the same failure
			// when nothing is found.
			Tb_template tb_template = Tb_templateDAO.getByPKToString(id, transactionManager.getConnection());
			
			if(tb_template == null) {
				throw new Tb_templateException("Tb_template não encontrado.");
			}
			
			return tb_template;
		} catch (Exception e) {
			throw e;
		}	
	}

	public static List<Tb_template> getAll(String pesquisa) throws Exception {
		
		try(TransactionManager transactionManager = new TransactionManager()){
			
			// The search text is handed to the DAO as is, and the DAO decides how it filters.
			return Tb_templateDAO.getAll(pesquisa, transactionManager.getConnection());
			
		} catch (Exception e) {
			throw e;
		}	
	}

	public static List<Tb_template> getAllToString(String pesquisa) throws Exception {
		
		try(TransactionManager transactionManager = new TransactionManager()){
			
			return Tb_templateDAO.getAllToString(pesquisa, transactionManager.getConnection());
			
		} catch (Exception e) {
			throw e;
		}	
	}

	public static List<Tb_template> getAllByFiltro(Tb_templateFiltro tb_templateFiltro) throws Exception {
		
		try(TransactionManager transactionManager = new TransactionManager()){
			
			return Tb_templateDAO.getAllByFiltro(tb_templateFiltro, transactionManager.getConnection());
			
		} catch (Exception e) {
			throw e;
		}	
	}

	public static int getCountByFiltro(Tb_templateFiltro tb_templateFiltro) throws Exception {
		
		try(TransactionManager transactionManager = new TransactionManager()){
			
			return Tb_templateDAO.getCountByFiltro(tb_templateFiltro, transactionManager.getConnection());
			
		} catch (Exception e) {
			throw e;
		}	
	}

	public static int getQtdCamposPreenchidos(Tb_template tb_template) throws Exception {
		
		try(TransactionManager transactionManager = new TransactionManager()){
			
			// Delegates wholly to the DAO inside its own transaction, with no commit.
			return Tb_templateDAO.getQtdCamposPreenchidos(tb_template, transactionManager.getConnection());
			
		} catch (Exception e) {
			throw e;
		}
	}
}
